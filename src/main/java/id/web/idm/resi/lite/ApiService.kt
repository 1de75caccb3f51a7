/*
 * Defines one suspend GET call to track; the Response wrapper exposes HTTP status codes instead of
 * throwing.
 */
package id.web.idm.resi.lite

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("track")
    suspend fun trackPackage(
        @Query("courier") courier: String,
        @Query("code") awb: String
    ): Response<ResiResponse>
}
