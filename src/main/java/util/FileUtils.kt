package util

import java.io.File

object FileUtils {

    /** Creates the directory and any missing parents; true when it exists afterwards. */
    fun createDir(path: String): Boolean {
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }
}
