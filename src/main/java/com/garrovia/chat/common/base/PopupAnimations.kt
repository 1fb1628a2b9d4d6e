package com.garrovia.chat.common.base

import android.graphics.Color

/**
 * Colours for popups shown over the app's pages.
 */
object PopupAnimations {

    /** Navigation bar colour under a bottom panel: white, for use with light (dark-icon) bars. */
    fun create(): Int = Color.WHITE
}
