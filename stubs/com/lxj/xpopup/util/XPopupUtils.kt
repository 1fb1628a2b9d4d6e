// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the screen and context helpers the app calls.
package com.lxj.xpopup.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import android.view.WindowManager

object XPopupUtils {
    /** The Activity the view's context wraps, or null when there is none. */
    @JvmStatic
    fun context2Activity(view: View): Activity? {
        var context: Context? = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getAppWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getAppHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The full display height, system bars included. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getAppHeight(context)
        val size = Point()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealSize(size)
        return size.y
    }
}
