/*
 * Holds the tracking history list, which stays null when the JSON omits it.
 */
package id.web.idm.resi.lite

import com.google.gson.annotations.SerializedName

data class DataDetails(
    @SerializedName("histories")
    val histories: List<HistoryItem>?
)
