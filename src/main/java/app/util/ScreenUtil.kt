/*
 * Converts between dp, sp and px and reads screen and status-bar sizes. Most converters take
 * display metrics from the Application stored by init, so init must run first, or the lateinit
 * property throws when read. dpToPx and the screen and status-bar lookups can use a context passed
 * in instead.
 */
package app.util

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

class ScreenUtil {
    companion object {

        lateinit var context: Application

        @JvmStatic
        fun init(context: Application) {
            this.context = context
        }

        // 未传入context时使用init设置的Application
        @JvmStatic
        @JvmOverloads
        fun dpToPx(dpValue: Float, context: Context? = this.context): Int {
            // A null context gives a scale of 0, so the result is 0.
            val scale = context?.resources?.displayMetrics?.density ?: 0f
            // Adding 0.5 before truncating rounds positive results to the nearest int: 10 dp at
            // density 2.75 is 27.5, plus 0.5 gives 28.
            return (dpValue * scale + 0.5f).toInt()
        }

        fun spToPx(spValue: Float): Int {
            return (spValue * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
        }

        @JvmStatic
        @JvmOverloads
        fun pxToDp(pxValue: Float): Int {
            return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun pxToSp(pxValue: Float): Int {
            return (pxValue / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
        }

        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.heightPixels
        }

        /**
         * 通过WindowManager获取
         */
        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

        fun getStatusBarHeight(context: Context): Int {
            // Looks up the platform's status_bar_height dimension by name and returns it in whole
            // pixels.
            return context.resources.getDimensionPixelSize(
                context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            )
        }

        fun getStatusBarHeightDp(): Int {
            // Converts that pixel height back to dp using the stored Application.
            return pxToDp(getStatusBarHeight(context).toFloat())
        }
    }
}
