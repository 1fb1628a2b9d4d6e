/*
 * Builds, on first access, one media source factory whose reads are served from an on-disk cache
 * first. On a cache miss it falls back to DefaultDataSource, which can read from the network or
 * from local sources.
 */
package app.media.cache

import com.garrovia.chat.common.base.BaseApplication
import java.io.File
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

// Created once per process; media data is cached on disk under externalCacheDir/media.
object MediaCacheHolder {

    /**
     * This is 512 × 1024 × 1024 = 536,870,912 bytes. Past this size the evictor drops the least
     * recently used entries.
     */
    private const val CACHE_SIZE = 512L * 1024 * 1024

    val getCache: DefaultMediaSourceFactory by lazy {
        val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
        val databaseProvider = StandaloneDatabaseProvider(BaseApplication.instance)
        val cacheDir = File(BaseApplication.instance.externalCacheDir, "media")
        // A cache directory may back only one SimpleCache at a time, and the lazy holder keeps it
        // to a single instance.
        val cache = SimpleCache(cacheDir, evictor, databaseProvider)
        val upstreamFactory = DefaultDataSource.Factory(BaseApplication.instance)
        val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
        DefaultMediaSourceFactory(cacheDataSourceFactory)
    }
}
