package id.web.idm.resi.lite

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // Base URL of the tracking API
    private const val BASE_URL = "https://tracking-worker.example/"

    /**
     * Lazy means Retrofit is built once, on first access; the base URL must end with a slash.
     */
    val instance: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
