// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// a popup whose content fills the screen, sliding up from below.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override val defaultPopupAnimation: PopupAnimation
        get() = PopupAnimation.TranslateFromBottom

    override fun initPopupContent() {
        super.initPopupContent()
        popupImplView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupImplView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
