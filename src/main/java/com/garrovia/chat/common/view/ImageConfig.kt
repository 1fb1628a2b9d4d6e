/*
 * Glide runs this as a BitmapTransformation. An ARGB_8888 input is returned untouched; any other
 * input is drawn onto a pooled ARGB_8888 bitmap of the same size.
 */
package com.garrovia.chat.common.view

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Makes sure an image is ARGB_8888 (e.g. a decoded RGB_565 photo), so later transformations such
 * as rounded corners can leave transparent pixels.
 */
class ImageConfig : BitmapTransformation() {

    /**
     * The requested output size is not used, so a 400×300 RGB_565 input becomes a 400×300
     * ARGB_8888 bitmap.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        if (toTransform.config == Bitmap.Config.ARGB_8888) return toTransform
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(toTransform, 0f, 0f, null)
        return result
    }

    /**
     * ID feeds the disk cache key, equals and hashCode alike, so every instance counts as the same
     * transformation and shares cached results.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is ImageConfig

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.garrovia.chat.common.view.ImageConfig"
    }
}
