package com.garrovia.chat.common.base

import android.graphics.Color

/**
 * Navigation-bar colour for the bottom popups, which show with a light navigation bar: white, so
 * the bar's dark icons stay readable next to the popup's white sheet.
 */
object PopupConfig {
    fun animator(): Int = Color.WHITE
}

/** The home filter popup's name for [PopupConfig]'s navigation-bar colour. */
object PopupDefaults {
    fun defaultAnimator(): Int = PopupConfig.animator()
}
