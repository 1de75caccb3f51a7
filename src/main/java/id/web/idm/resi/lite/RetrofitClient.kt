package id.web.idm.resi.lite

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    // Base URL of the tracking API
    private const val BASE_URL = "https://tracking-worker.example/"

    /**
     * Lazy means Retrofit is built once, on first access; the base URL must end with a slash.
     * The system property tracking.base.url, when set, takes the place of BASE_URL.
     */
    val instance: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("tracking.base.url") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
