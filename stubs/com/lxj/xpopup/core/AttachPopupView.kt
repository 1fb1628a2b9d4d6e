// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// a popup whose content opens next to the anchor given with XPopup.Builder.atView: below it,
// or above when popupPosition is Top or there is no room below (Left / Right put it beside).
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.lxj.xpopup.enums.PopupPosition

open class AttachPopupView(context: Context) : BasePopupView(context) {
    override fun initPopupContent() {
        super.initPopupContent()
        (popupImplView.layoutParams as LayoutParams).gravity = Gravity.TOP or Gravity.START
        applyBg()
    }

    /** Gives the content a plain white background when its layout has none. */
    protected open fun applyBg() {
        if (popupImplView.background == null) popupImplView.setBackgroundColor(Color.WHITE)
    }

    override fun doShowAnimation() {
        doAttach()
        super.doShowAnimation()
    }

    /** Moves the content next to popupInfo.atView, kept inside the screen. */
    protected open fun doAttach() {
        val anchor = popupInfo?.atView ?: return
        val content = popupImplView
        val rootWidth = if (width > 0) width else resources.displayMetrics.widthPixels
        val rootHeight = if (height > 0) height else resources.displayMetrics.heightPixels
        if (content.measuredWidth == 0) {
            content.measure(
                MeasureSpec.makeMeasureSpec(rootWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(rootHeight, MeasureSpec.AT_MOST),
            )
        }
        val w = content.measuredWidth
        val h = content.measuredHeight
        val anchorAt = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val rootAt = IntArray(2).also { getLocationOnScreen(it) }
        val left = anchorAt[0] - rootAt[0]
        val top = anchorAt[1] - rootAt[1]
        val position = popupInfo?.popupPosition
            ?: if (top + anchor.height + h > rootHeight && top >= h) PopupPosition.Top else PopupPosition.Bottom
        var x = left
        var y = top + anchor.height
        when (position) {
            PopupPosition.Top -> y = top - h
            PopupPosition.Bottom -> {}
            PopupPosition.Left -> { x = left - w; y = top }
            PopupPosition.Right -> { x = left + anchor.width; y = top }
        }
        val lp = content.layoutParams as LayoutParams
        lp.leftMargin = x.coerceIn(0, maxOf(0, rootWidth - w))
        lp.topMargin = y.coerceIn(0, maxOf(0, rootHeight - h))
        content.layoutParams = lp
    }
}
