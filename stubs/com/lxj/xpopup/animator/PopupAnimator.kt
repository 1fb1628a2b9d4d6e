// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// a custom animation for a popup's content, set with XPopup.Builder.customAnimator.
package com.lxj.xpopup.animator

import android.view.View

abstract class PopupAnimator @JvmOverloads constructor(
    /** The popup's content view; set by the popup before initAnimator() runs. */
    @JvmField var targetView: View? = null,
    @JvmField var animationDuration: Int = 0,
) {
    /** Runs once, before the first show, to put targetView in its hidden state. */
    abstract fun initAnimator()

    abstract fun animateShow()

    abstract fun animateDismiss()
}
