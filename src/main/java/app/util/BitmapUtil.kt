/*
 * Converts bitmaps to and from Base64 text and raw pixel bytes, reads image bounds, saves bitmaps
 * to shared storage and builds rescaled copies. Base64 encoding writes JPEG bytes, and decoding
 * accepts either bare Base64 or a data URI. saveBitmapWithPermission asks for the storage
 * permissions and then picks the MediaStore path on Android Q and later, or the file path through
 * getImageDirectory on older versions. The three scale methods share one recipe: the target side
 * is dp2px of a third of the source side, applied through a Matrix. The object keeps no state
 * between calls.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import app.domain.R
import app.ui.dp2px
import app.ui.requestPermissions
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date

object BitmapUtil {

    /**
     * @param base64Data base64编码的原始数据
     * @return Bitmap将byte[]转换成Bitmap
     */
    fun decodeBase64Bitmap(base64Data: String?): Bitmap? {
        var base64Data = base64Data
        // Keeps only the text after the first comma, so a header such as data:image/png;base64, is
        // dropped and bare Base64 passes through unchanged.
        if (base64Data != null && base64Data.contains(",")) {
            base64Data = base64Data.substring(base64Data.indexOf(",") + 1)
        }
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        // BitmapFactory returns null when the bytes are not a decodable image, so callers must
        // handle a null result.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * @param bitmap Bitmap
     * @return String 将Bitmap转换成字符串
     */
    fun encodeBitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? = null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                // JPEG carries no alpha channel, so transparent pixels do not survive a round trip
                // through decodeBase64Bitmap.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                baos.flush()
                baos.close()
                val bitmapBytes = baos.toByteArray()
                // Base64.DEFAULT wraps the output into lines, and decodeBase64Bitmap decodes with
                // the same flag, which accepts those line breaks.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so the second close after the one in
            // the try block is harmless.
            try {
                if (baos != null) {
                    baos.flush()
                    baos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Stays null when the bitmap is null or compression threw an IOException.
        return result
    }


    /**
     * Copies the bitmap's pixels into a buffer and returns its bytes
     */
    fun toPixelBytes(bitmap: Bitmap): ByteArray {
        // byteCount is the bitmap's full pixel storage, for example 40000 bytes for a 100x100
        // ARGB_8888 bitmap. The bytes are raw pixels in the bitmap's own config, with no header,
        // width or height.
        val buffer = ByteBuffer.allocate(bitmap.byteCount) //Create a new buffer
        bitmap.copyPixelsToBuffer(buffer) //Move the pixel color data to the buffer
        return buffer.array() //Get the data in the buffer
    }

    /**
     * Returns a directory path ending in a slash, or an empty string when external storage is not
     * mounted or the directory cannot be created.
     */
    fun getImageDirectory(): String {
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED != state) {
            return ""
        }
        val dir = Environment.getExternalStorageDirectory().path + "/dcim/tata/"
        // An existing lowercase dcim/tata/ folder is reused first; otherwise DCIM/tata/ is
        // created.
        if (File(dir).exists()) {
            return dir
        }

        val dir1 = Environment.getExternalStorageDirectory().path + "/DCIM/tata/"
        if (!File(dir1).let { it.exists() || it.mkdirs() }) {
            return ""
        }

        return dir1
    }

    fun readImageBounds(path: String): BitmapFactory.Options {
        val opts = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile fills only outWidth, outHeight and outMimeType
        // and allocates no pixels. On a decode error the size fields are set to -1.
        opts.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, opts)
        return opts
    }

    fun saveBitmapWithPermission(activity: FragmentActivity, bmp: Bitmap) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        com.hjq.permissions.XXPermissions.with(activity).permission(*permissions)
            .requestPermissions { _, allGranted ->
                if (allGranted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveBitmapToGallery(activity, bmp)
                    } else {
                        saveBitmapToDirectory(activity, bmp)
                    }
                } else {
                    BasePermissionRefusedDialog.show(activity,
                        R.string.storage_permission_refused,
                        R.drawable.ic_storage_permission)
                }
            }

        // Called right after the request is set up, not from the result callback.
        PermissionUtil.showPermissionTips(activity, *permissions)
    }

    /**
     * 适合Android Q之前的版本
     * @param bitmap
     */
    fun saveBitmapToDirectory(activity: Activity, bitmap: Bitmap) {
        val photoFile = File(getImageDirectory())
        if (!photoFile.exists()) {
            photoFile.mkdirs()
        }

        // The millisecond timestamp keeps successive saves from overwriting each other's file.
        val fileName = "bitmap_${System.currentTimeMillis()}.png"
        val targetFile = File(photoFile, fileName)

        try {
            val fileOutputStream = FileOutputStream(targetFile)
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Sent even when writing failed; it points at the new file.
        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)))
    }

    /**
     * 适合Android Q及以上使用
     * @param bitmap
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap) {
        val generationModified = System.currentTimeMillis()
        // SimpleDateFormat uses the device's default locale and time zone. The name has one-second
        // resolution, so two saves in the same second get the same display name.
        val displayDate = SimpleDateFormat("yyyyMMdd-HHmmss").format(Date(generationModified))
        val displayName = "bitmap_%s.png".format(displayDate)
        val contentValues = ContentValues().also {
            it.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "huantang")
            it.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            it.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // MediaStore date columns are in seconds, hence the division of the millisecond clock
            // by 1000.
            it.put(MediaStore.Images.Media.DATE_ADDED, generationModified / 1000)   //设置文件创建日期
            it.put(MediaStore.Images.Media.DATE_MODIFIED, generationModified / 1000) //设置文件最后的修改时间
            it.put(MediaStore.Images.Media.DATE_EXPIRES, (generationModified + DateUtils.DAY_IN_MILLIS) / 1000) //设置当缓存过期时间
            // IS_PENDING 1 keeps the row hidden from other apps while its bytes are written.
            // DATE_EXPIRES one day ahead lets the system clean up an abandoned pending row.
            it.put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val contentResolver: ContentResolver = context.contentResolver
        val uri: Uri? =
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // When insert returns null, nothing is written and the method returns silently.
        if (uri != null) {
            try {
                // use closes the stream on both success and failure. A false return from compress
                // becomes an IOException, so it reaches the cleanup below.
                contentResolver.openOutputStream(uri).use { out ->
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw IOException("Failed to compress")
                    }
                }

                // Clearing IS_PENDING publishes the image, and nulling DATE_EXPIRES stops the
                // one-day cleanup from removing it.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentValues.putNull(MediaStore.Images.Media.DATE_EXPIRES)
                contentResolver.update(uri, contentValues, null, null)
            } catch (e: Exception) {
                // The delete overload that takes a Bundle exists only from API 30. On Q the
                // pending row stays until its DATE_EXPIRES passes. Any exception is swallowed
                // either way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    contentResolver.delete(uri, null)
                }
            }
        }
    }

    /**
     * @param oldBitmap
     * @return 按原宽高的1/3换算(dp转px)后缩放
     */
    fun scaleBitmapToDp(context: Context, oldBitmap: Bitmap): Bitmap {
        var width = oldBitmap.width
        var height = oldBitmap.height
        // Example: if dp2px multiplies by a density of 2, a 300-pixel-wide source gives 100 dp,
        // then 200 px, so scaleX is 200 / 300 ≈ 0.667.
        val maxWidth = context.dp2px(width / 3f)
        val maxHeight = context.dp2px(height / 3f)

        val matrix = Matrix()
        val scaleX = maxWidth / width.toFloat()
        val scaleY = maxHeight / height.toFloat()
        matrix.postScale(scaleX, scaleY)

        width = oldBitmap.width
        height = oldBitmap.height
        // Uses the whole source rectangle, with filtering on for smoother resampling.
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * @param oldBitmap
     * @return 按原宽高的1/3换算(dp转px)后缩放，宽高最小为150像素
     */
    fun scaleBitmapMinSize(context: Context, oldBitmap: Bitmap): Bitmap {
        var width = oldBitmap.width
        var height = oldBitmap.height
        val limitWidth = context.dp2px(width / 3f)
        val limitHeight = context.dp2px(height / 3f)

        val matrix = Matrix()

        var maxWidth = limitWidth
        var maxHeight = limitHeight
        val minSize = 150
        // Each side is clamped on its own, so the aspect ratio can change. Example with density 2:
        // a 1000x90 source gives limits of about 667 and 60, so the height is raised to 150, while
        // X scales by about 0.667 and Y by about 1.67.
        if (limitWidth < minSize) maxWidth = minSize
        if (limitHeight < minSize) maxHeight = minSize

        val scaleX = maxWidth / width.toFloat()
        val scaleY = maxHeight / height.toFloat()
        matrix.postScale(scaleX, scaleY)

        width = oldBitmap.width
        height = oldBitmap.height
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true)
    }

    fun scaleBitmapToScreen(oldBitmap: Bitmap): Bitmap {
        // Takes its density from the application context instead of a passed-in context.
        val context = BaseApplication.instance
        var width = oldBitmap.width
        var height = oldBitmap.height
        val maxWidth = context.dp2px(width / 3f)
        val maxHeight = context.dp2px(height / 3f)
        // When the computed size equals the source size, the same instance is returned and no copy
        // is made, so the caller may get back the object it passed in.
        if (width == maxWidth && height == maxHeight) return oldBitmap

        val matrix = Matrix()
        val scaleX = maxWidth / width.toFloat()
        val scaleY = maxHeight / height.toFloat()
        matrix.postScale(scaleX, scaleY)

        width = oldBitmap.width
        height = oldBitmap.height
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true)
    }
}
