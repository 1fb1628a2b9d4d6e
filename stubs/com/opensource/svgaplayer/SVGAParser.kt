// Stand-in for the SVGA player's SVGAParser (com.opensource.svgaplayer), which no registry here
// serves: "decoding" a URL means fetching its file (from SVGACache when cached, else downloading it
// into the cache) and handing a placeholder SVGAVideoEntity of its bytes to the callback on the main
// thread; a failed or empty fetch calls onError.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.opensource.svgaplayer.utils.log.SVGALogger
import java.net.URL
import java.util.concurrent.Executors

class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)

        fun onError()
    }

    private var context: Context? = context?.applicationContext

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        executor.execute {
            val entity = try {
                val file = SVGACache.buildSvgaFile(SVGACache.buildCacheKey(url.toString()))
                if (!SVGACache.isCached(SVGACache.buildCacheKey(url.toString()))) {
                    val bytes = url.openStream().use { it.readBytes() }
                    file.parentFile?.mkdirs()
                    file.writeBytes(bytes)
                }
                file.readBytes().takeIf { it.isNotEmpty() }?.let { SVGAVideoEntity(it) }
            } catch (e: Exception) {
                if (SVGALogger.isLogEnabled()) Log.e("SVGAParser", "decodeFromURL $url failed", e)
                null
            }
            mainHandler.post {
                if (entity != null) callback?.onComplete(entity) else callback?.onError()
            }
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val shared = SVGAParser(null)

        fun shareParser(): SVGAParser = shared
    }
}
