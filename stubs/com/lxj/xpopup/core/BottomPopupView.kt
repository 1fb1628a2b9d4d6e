// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// a popup whose content sits at the bottom of the screen and slides up from below.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.enums.PopupAnimation

open class BottomPopupView(context: Context) : BasePopupView(context) {
    override val defaultPopupAnimation: PopupAnimation
        get() = PopupAnimation.TranslateFromBottom

    override fun initPopupContent() {
        super.initPopupContent()
        (popupImplView.layoutParams as LayoutParams).gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    }
}
