// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// what an ImageViewerPopupView asks to fill each of its pages.
package com.lxj.xpopup.interfaces

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.lxj.xpopup.core.ImageViewerPopupView

interface XPopupImageLoader {
    /**
     * Fills the page for uri at position. snapshotView is already on the page and progressBar
     * (hidden) above it; a returned view that has no parent is added over them.
     */
    fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshotView: ImageView,
        progressBar: ProgressBar,
    ): View?
}
