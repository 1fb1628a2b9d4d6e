package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import app.domain.AppRes
import com.lxj.xpopup.core.CenterPopupView
import ok.c_2

class DialogLoading(context: Context) : CenterPopupView(context) {
    /**
     * Returning true consumes every touch on this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun getImplLayoutId(): Int = AppRes.LayoutIds.dialog_loading

    override fun getStatusBarBgColor(): Int {
        return super.getStatusBarBgColor()
    }

    override fun getShadowBgColor(): Int {
        // A transparent shadow leaves the content behind the popup undimmed.
        return Color.TRANSPARENT
    }

    fun showLoading() {
        c_2.b_2(context)
            .R(false)
            .M(false)
            .a0(true)
            .r(this)
            .J()
    }
}
