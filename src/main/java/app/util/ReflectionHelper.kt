package app.util

import android.os.StrictMode

/**
 * Lets a file:// uri of a picked video pass to other code: turns off the StrictMode check that
 * kills the app on file-uri exposure (a hidden method, reached by reflection).
 */
object ReflectionHelper {
    fun clearFlag() {
        runCatching { StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null) }
    }
}
