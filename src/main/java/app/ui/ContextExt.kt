/*
 * Extensions that read colors, dimensions and strings from resources and convert dp or sp values
 * to pixels through ScreenUtil.
 */
package app.ui

import android.content.Context
import androidx.core.content.ContextCompat
import app.util.ScreenUtil

/**
 * 获取App颜色
 */
fun Context.getColorCompat(resId: Int): Int {
    // ContextCompat uses the theme-aware color lookup on API levels that support it.
    return ContextCompat.getColor(this, resId)
}

/**
 * 获取App尺寸
 */
fun Context.getDimensionFloat(resId: Int): Float {
    // getDimension returns the value already converted to pixels for the current display, as an
    // unrounded float.
    return this.resources.getDimension(resId)
}

/**
 * DP转像素
 */
fun Context.dp2px(dp: Float): Int {
    return ScreenUtil.dpToPx(dp, this)
}

/**
 * DP转像素
 */
fun Number.dp2px(): Int {
    return ScreenUtil.dpToPx(this.toFloat())
}

fun Context.screenHeight(): Int {
    return ScreenUtil.getScreenHeight(this)
}

fun Context.screenWidth(): Int {
    return ScreenUtil.getScreenWidth(this)
}

fun Context.statusBarHeight(): Int {
    return ScreenUtil.getStatusBarHeight(this)
}


/**
 * Sp转像素
 */
fun Number.sp2px(): Int {
    return ScreenUtil.spToPx(this.toFloat())
}

/**
 * 获取字符串
 */
fun Context.getStringRes(resId: Int): String {
    return this.resources.getString(resId)
}
