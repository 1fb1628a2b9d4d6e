package app.util

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Downloads the domain configuration (a JSON file) and hands its text, or the failure, to the
 * callback on the main thread.
 */
object DomainLoader {
    private val client by lazy { OkHttpClient() }

    fun fetch(url: String, callback: GreetingCallback) {
        val main = Handler(Looper.getMainLooper())
        val request = runCatching { Request.Builder().url(url).build() }.getOrElse {
            main.post { callback.error(it.message ?: url) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.error(e.message ?: "") }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                main.post {
                    if (body != null) callback.onSuccess(body) else callback.error("HTTP ${response.code}")
                }
            }
        })
    }
}
