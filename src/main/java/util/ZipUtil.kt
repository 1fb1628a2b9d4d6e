package util

import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtil {

    /** Zips every file under srcDir (paths kept relative to it) into zipPath, replacing it. */
    fun zipFolder(srcDir: String, zipPath: String) {
        val root = File(srcDir)
        val target = File(zipPath)
        target.parentFile?.mkdirs()
        ZipOutputStream(FileOutputStream(target)).use { zip ->
            root.walkTopDown().filter { it.isFile && it != target }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(root).path))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
}
