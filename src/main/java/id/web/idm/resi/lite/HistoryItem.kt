/*
 * Gson maps one tracking event from its status, date and message keys.
 */
package id.web.idm.resi.lite

import com.google.gson.annotations.SerializedName

data class HistoryItem(
    @SerializedName("status")
    val status: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("message")
    val message: String
)
