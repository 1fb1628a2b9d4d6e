package app.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * One plain OkHttp client for downloads made outside the API (pictures saved to the phone).
 */
class HttpClientManager private constructor() {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun getOkHttpClient(): OkHttpClient = client

    companion object {
        private val sharedInstance by lazy { HttpClientManager() }

        @JvmStatic
        fun getInstance(): HttpClientManager = sharedInstance
    }
}
