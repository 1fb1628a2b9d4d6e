package app.window

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Status bar look of a window.
 */
class WindowHelper private constructor(private val window: Window, private val root: View) {

    /** Light mode: dark status bar icons for a light page; otherwise light icons. */
    fun setLightMode(isLight: Boolean) {
        WindowCompat.getInsetsController(window, root)?.isAppearanceLightStatusBars = isLight
    }

    companion object {
        fun create(window: Window, root: View) = WindowHelper(window, root)
    }
}
