// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// told when an ImageViewerPopupView moves to another page.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.ImageViewerPopupView

fun interface OnSrcViewUpdateListener {
    fun onSrcViewUpdate(popupView: ImageViewerPopupView, position: Int)
}
