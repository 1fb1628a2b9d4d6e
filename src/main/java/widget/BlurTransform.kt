/*
 * Blurs a bitmap for Glide by shrinking it by the sampling factor and scaling it back to full size
 * with filtering. The factor also feeds the disk cache key, equals and hashCode, so transforms
 * with different factors never share cached results.
 */
package widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs an image for a backdrop: it is shrunk by [sampling] and scaled back with filtering, so
 * neighbouring pixels blend.
 */
class BlurTransform(private val sampling: Int = 8) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // With the default factor 8, a 1080×1920 image shrinks to 135×240. coerceAtLeast keeps
        // each side at one pixel or more when the image is smaller than the factor.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, width, height, true)
        val blurred = Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        if (small !== toTransform && small !== blurred) small.recycle()
        return blurred
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransform && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() * 31 + sampling

    private companion object {
        const val ID = "widget.BlurTransform"
    }
}
