package app.util

import android.net.Uri
import android.provider.MediaStore
import com.garrovia.chat.common.base.BaseApplication

/** The file path of a picked media item: a content uri is looked up in the media store. */
object MediaPathResolver {
    fun resolve(path: String): String? {
        if (!path.startsWith("content://")) return path
        val resolver = BaseApplication.instance.contentResolver
        return runCatching {
            resolver.query(Uri.parse(path), arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }
}
