package network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * One shared OkHttp client for plain downloads outside the API (e.g. a third-party avatar).
 */
class HttpManager private constructor() {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    fun getOkHttpClient(): OkHttpClient = client

    companion object {
        private val shared by lazy { HttpManager() }

        @JvmStatic
        fun getInstance(): HttpManager = shared
    }
}
