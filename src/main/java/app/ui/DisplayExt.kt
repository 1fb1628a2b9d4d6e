package app.ui

/**
 * DP转像素，无需 Context，按 ScreenUtil.init 设置的 Application 换算
 */
fun dp2px(dp: Number): Int {
    return dp.dp2px()
}
