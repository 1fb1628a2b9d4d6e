package app.http

import java.util.concurrent.ConcurrentHashMap

/**
 * The HTTP clients built per API host; clearing a host makes the next call build anew.
 */
class HttpCacheManager {
    private val clients = ConcurrentHashMap<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(host: String, build: () -> T): T = clients.getOrPut(host, build) as T

    fun clear(host: String) {
        clients.remove(host)
    }

    companion object {
        val instance = HttpCacheManager()
    }
}
