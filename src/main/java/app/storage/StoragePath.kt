package app.storage

import android.os.Environment

/**
 * Where the app writes files the user keeps.
 */
object StoragePath {

    /** The public Download folder. */
    @JvmStatic
    fun getDownloadDir(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
}
