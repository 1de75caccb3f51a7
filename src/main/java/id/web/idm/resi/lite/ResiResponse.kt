package id.web.idm.resi.lite

import com.google.gson.annotations.SerializedName

// --- Structure for the JSON Response from the tracking API ---

// Root response
data class ResiResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("raw")
    val raw: RawData?
)
