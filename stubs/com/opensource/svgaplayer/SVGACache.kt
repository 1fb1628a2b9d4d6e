// Stand-in for the SVGA player's SVGACache (com.opensource.svgaplayer), which no registry here
// serves: file cache of downloaded .svga files, keyed by the MD5 of their URL.
package com.opensource.svgaplayer

import android.content.Context
import java.io.File
import java.security.MessageDigest

object SVGACache {

    enum class Type { DEFAULT, FILE }

    private var type = Type.DEFAULT
    private var cacheDir: File? = null

    fun onCreate(context: Context?, type: Type) {
        this.type = type
        cacheDir = context?.let { File(it.cacheDir, "svga").apply { mkdirs() } }
    }

    fun buildCacheKey(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray())
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }

    fun buildSvgaFile(cacheKey: String): File =
        File(cacheDir ?: File(System.getProperty("java.io.tmpdir"), "svga").apply { mkdirs() }, "$cacheKey.svga")

    fun isCached(cacheKey: String): Boolean = buildSvgaFile(cacheKey).let { it.exists() && it.length() > 0 }
}
