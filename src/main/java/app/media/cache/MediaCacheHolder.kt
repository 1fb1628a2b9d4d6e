package app.media.cache

import com.garrovia.chat.common.base.BaseApplication
import java.io.File
import kg.y_2
import lg.c_2
import lg.s_2
import lg.v_2
import qe.g_2
import sf.n_2

// Created once per process; media data is cached on disk under externalCacheDir/media.
object MediaCacheHolder {

    /**
     * Byte limit for the evictor: 512 × 1024 × 1024 = 536,870,912.
     */
    private const val CACHE_SIZE = 512L * 1024 * 1024

    /**
     * Built on first access, so the directory and application instance are only touched when media
     * is first needed.
     */
    val getCache: n_2 by lazy {
        val evictor = s_2(CACHE_SIZE)
        val databaseProvider = g_2(BaseApplication.getInstance())
        val cacheDir = File(BaseApplication.getInstance().externalCacheDir, "media")
        val cache = v_2(cacheDir, evictor, databaseProvider)
        val upstreamFactory = y_2.a_2(BaseApplication.getInstance())
        val cacheDataSourceFactory = c_2.d_2()
                .j(cache)
                .p(upstreamFactory)
        n_2(cacheDataSourceFactory)
    }
}
