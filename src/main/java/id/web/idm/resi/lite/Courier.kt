package id.web.idm.resi.lite

// A courier the tracking API knows: its code goes into the request, its name into the dropdown.
data class Courier(
    val code: String,
    val name: String
)
