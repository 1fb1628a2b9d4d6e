// Stand-in for the FaceUnity Nama SDK (com.faceunity), a native beauty/effects engine that no Maven registry here serves and that cannot run on the JVM.
package com.faceunity.wrapper

import java.io.File

@Suppress("ClassName")
object faceunity {
    /** Error of the last failed operation, 0 when none (set when the licence is refused). */
    @JvmStatic
    var systemError = 0
        internal set
    var logFile: String? = null
        private set
    var logMaxFileSize = 0
        private set
    var logMaxFiles = 0
        private set

    @JvmStatic
    fun fuGetSystemError(): Int = systemError

    /** Opens (creates) the log file; returns 1 when it exists afterwards, else 0. */
    @JvmStatic
    fun fuOpenFileLog(fileFullName: String, maxFileSize: Int, maxFiles: Int): Int {
        logFile = fileFullName
        logMaxFileSize = maxFileSize
        logMaxFiles = maxFiles
        val file = File(fileFullName)
        return try {
            file.parentFile?.mkdirs()
            if (file.exists() || file.createNewFile()) 1 else 0
        } catch (e: Exception) {
            0
        }
    }
}
