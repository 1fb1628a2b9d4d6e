/*
 * Loading popup centred on screen that swallows all touches and uses a transparent background;
 * showLoading() presents this same instance through XPopup with no shadow, a light status bar and
 * outside taps ignored.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import app.domain.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class DialogLoading(context: Context) : CenterPopupView(context) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true consumes every touch event, so nothing beneath the popup reacts.
        return true
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_loading

    override fun getStatusBarBgColor(): Int {
        return super.getStatusBarBgColor()
    }

    override fun getShadowBgColor(): Int {
        return Color.TRANSPARENT
    }

    fun showLoading() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .isLightStatusBar(true)
            .asCustom(this)
            .show()
    }
}
