/*
 * Caches gift SVGA animations on disk and in memory and decodes them for playback. init prepares
 * the SVGA file cache, the shared parser and a 256 MB HTTP response cache; preloadUncached then
 * fetches the gift list once and queues each uncached gift file on a single-thread pool. While a
 * file downloads, its URL maps to a DownloadHolder, so loadSvga can defer decoding until that
 * download reports back. Decoded entities sit in a 50-entry LRU keyed by URL, and a failed decode
 * deletes the cached file and retries once.
 */
package app.util

import android.content.Context
import android.net.http.HttpResponseCache
import androidx.collection.LruCache
import app.log.LogUtil
import app.threadpool.ThreadPools
import app.user.GiftRepository
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.utils.log.SVGALogger
import com.garrovia.chat.common.net.entity.DownloadGift
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object SvgaCache {

    /**
     * Set before launching, so later calls return even if the preload fails.
     */
    private var started = false
    private val scope = MainScope()
    /**
     * Keyed by gift file URL; an entry lives only from download start until it finishes or fails.
     */
    private val downloading = ConcurrentHashMap<String, DownloadHolder>()

    fun preloadUncached() {
        if (started) return
        started = true
        scope.launch(Dispatchers.IO){
            val list= getGiftList()
            LogUtil.log("svga总数", "${list.size}${Thread.currentThread().name}")
            // Gifts with a null file are dropped here.
            val uncached=list.filter {
                val file = it.file
                file != null && !SVGACache.isCached(SVGACache.buildCacheKey(file))
            }
            LogUtil.log("svga未缓存", uncached.size.toString())
            // downloadGift re-checks the cache, so a file cached after this filter is skipped.
            uncached.forEach {
                submitDownload(it)
            }
        }
    }



    /**
     * Size counts entries, since sizeOf is not overridden: 50 decoded animations.
     */
    private val videoCache = LruCache<String, SVGAVideoEntity>(50)

    /**
     * A null url returns without calling either callback.
     */
    fun SVGAParser.loadSvga(url: String?, action: SVGAParser.ParseCompletion) {
        if (url == null) return
        if (downloading.containsKey(url)) {
            LogUtil.log("svga","文件正在下载中 $url")
            // Assigning replaces any earlier waiter's callback; it runs on the download thread and
            // loads whether the download succeeded or failed.
            downloading[url]?.callback = { success ->
                LogUtil.log("svga","文件下载完成 $success $url")
                loadVideo(url, this@loadSvga, true, action)
            }
        } else{
            loadVideo(url, this, true, action)
        }
    }

    /**
     * Recursion passes retry=false, so a URL gets at most two decode attempts.
     */
    private fun loadVideo(url: String, parser: SVGAParser, retry: Boolean = true, callback: SVGAParser.ParseCompletion) {
        // A memory hit completes synchronously on the caller's thread.
        val cached = videoCache.get(url)
        if (cached != null) {
            callback.onComplete(cached)
        } else {
            parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // Stored before the callback so later loads of the same URL hit memory.
                    videoCache.put(url, videoItem)
                    callback.onComplete(videoItem)
                }

                override fun onError() {
                    if (retry) {
                        LogUtil.log("svga", "加载失败,将清理掉缓存后重新再试一次")
                        // 清理掉video相同名称的缓存
                        val file = SVGACache.buildSvgaFile(SVGACache.buildCacheKey(url))
                        if (file.exists()) {
                            file.delete()
                        }
                        loadVideo(url, parser, false, callback)
                    } else {
                        callback.onError()
                    }
                }
            })
        }
    }

    /**
     * Suspends until the repository callback resumes it; resume must happen exactly once.
     */
    suspend fun getGiftList(): List<DownloadGift> = suspendCoroutine { continuation ->
        GiftRepository.instance.loadDownloadGifts { list ->
            continuation.resume(list)
        }
    }

    @Throws(IOException::class)
    fun init(context: Context) {
        // Must run before preloadUncached and loadSvga, which rely on this file cache and shared
        // parser.
        SVGACache.onCreate(context, SVGACache.Type.FILE)
        SVGALogger.setLogEnabled(false)
        SVGAParser.shareParser().init(context)
        val httpCacheDir = File(context.applicationContext.cacheDir, "svga")
        // 256 × 1024 × 1024 = 268,435,456 bytes; fits in Int before widening.
        val httpCacheSize = (256 * 1024 * 1024).toLong()
        // Installs the default cache for URL connections; may throw IOException.
        HttpResponseCache.install(httpCacheDir, httpCacheSize)
    }

    fun submitDownload(gift: DownloadGift) {
        // One thread, so downloads run one at a time in submission order.
        ThreadPools.getSingleThreadPool()
            .execute { downloadGift(gift) }
    }

    private fun downloadGift(gift: DownloadGift){
        val url = gift.file ?: return
        val cache = SVGACache
        val key = cache.buildCacheKey(url)
        // Already cached: no holder is registered.
        if (cache.isCached(key)) {
            return
        }
        val holder=DownloadHolder()
        try {
            // Registered before connecting so loadSvga callers wait for this download.
            downloading[url]=holder
            LogUtil.log("svga未缓存", "${gift.name} ${url}下载开始")
            val target = cache.buildSvgaFile(key)
            if (!target.exists()) target.createNewFile()
            // a non-HTTP connection is skipped and still reported as finished
            val http = URL(url).openConnection() as? HttpURLConnection
            if (http != null) {
                // 20,000 ms (20 s) applies to connecting only.
                http.connectTimeout = 20_000
                http.requestMethod = "GET"
                http.connect()
                // use closes both streams even when copying throws.
                http.inputStream.use { input ->
                    target.sink().use { fileSink ->
                        input.source().buffer().readAll(fileSink)
                    }
                }
            }
            // Notifies while the map entry still exists, then removes it.
            holder.notifyResult(true)
            LogUtil.log("svga未缓存", "${gift.name} ${url}下载结束")
            downloading.remove(url)
        } catch (e: Exception) {
            // Waiters still run loadVideo, which decodes straight from the URL.
            holder.notifyResult(false)
            LogUtil.log("svga", "文件下载失败 \$${gift.name} $url")
            downloading.remove(url)
            e.printStackTrace()
        }
    }

    /**
     * Holds one callback slot; notifyResult does nothing when none is set.
     */
    class DownloadHolder{
        var callback:((Boolean)->Unit)?=null
        fun notifyResult(success:Boolean){
            callback?.invoke(success)
        }
    }

}
