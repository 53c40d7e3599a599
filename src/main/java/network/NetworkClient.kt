package network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one HTTP client of the app. The backend's base URL is the system property diary.api.url,
 * read at each use, so the start command and tests can point it at the server they start.
 */
object NetworkClient {

    private val okHttpClient = OkHttpClient()
    private var current: Pair<String, ApiService>? = null

    val baseUrl: String get() = System.getProperty("diary.api.url", "http://localhost:8080/")

    val apiService: ApiService
        @Synchronized get() = baseUrl.let { url ->
            current?.takeIf { it.first == url }?.second ?: Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
                .also { current = url to it }
        }
}
