/*
 * Wraps the data object that sits under the response's raw key.
 */
package id.web.idm.resi.lite

import com.google.gson.annotations.SerializedName

data class RawData(
    @SerializedName("data")
    val data: DataDetails?
)
