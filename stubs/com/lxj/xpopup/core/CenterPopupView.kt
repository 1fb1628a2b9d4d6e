// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// a popup whose content sits in the middle of the screen, at most 80% of its width unless
// getMaxWidth says otherwise, scaling and fading in.
package com.lxj.xpopup.core

import android.content.Context
import com.lxj.xpopup.util.XPopupUtils

open class CenterPopupView(context: Context) : BasePopupView(context) {
    override fun getMaxWidth(): Int = (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
}
