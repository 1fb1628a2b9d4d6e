// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the builder that collects popup settings and hands them to a custom popup view, and the
// app-wide popup defaults.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

class XPopup private constructor() {
    companion object {
        /** Navigation bar colour for popups that set none; 0 leaves the window's own. */
        @JvmStatic
        var navigationBarColor: Int = 0

        /** Defaults for PopupInfo.isLightStatusBar / isLightNavigationBar when those are 0. */
        @JvmField
        var isLightStatusBar: Int = 0

        @JvmField
        var isLightNavigationBar: Int = 0
    }

    class Builder(private val context: Context) {
        private val popupInfo = PopupInfo()

        fun dismissOnBackPressed(isDismissOnBackPressed: Boolean): Builder =
            apply { popupInfo.isDismissOnBackPressed = isDismissOnBackPressed }

        fun dismissOnTouchOutside(isDismissOnTouchOutside: Boolean): Builder =
            apply { popupInfo.isDismissOnTouchOutside = isDismissOnTouchOutside }

        fun enableDrag(enableDrag: Boolean): Builder = apply { popupInfo.enableDrag = enableDrag }

        fun hasShadowBg(hasShadowBg: Boolean): Builder = apply { popupInfo.hasShadowBg = hasShadowBg }

        fun isDestroyOnDismiss(isDestroyOnDismiss: Boolean): Builder =
            apply { popupInfo.isDestroyOnDismiss = isDestroyOnDismiss }

        fun isLightNavigationBar(isLightNavigationBar: Boolean): Builder =
            apply { popupInfo.isLightNavigationBar = if (isLightNavigationBar) 1 else -1 }

        fun isLightStatusBar(isLightStatusBar: Boolean): Builder =
            apply { popupInfo.isLightStatusBar = if (isLightStatusBar) 1 else -1 }

        fun navigationBarColor(navigationBarColor: Int): Builder =
            apply { popupInfo.navigationBarColor = navigationBarColor }

        fun popupPosition(popupPosition: PopupPosition?): Builder =
            apply { popupInfo.popupPosition = popupPosition }

        fun popupAnimation(popupAnimation: PopupAnimation?): Builder =
            apply { popupInfo.popupAnimation = popupAnimation }

        fun customAnimator(customAnimator: PopupAnimator?): Builder =
            apply { popupInfo.customAnimator = customAnimator }

        /** The anchor an attach popup opens next to. */
        fun atView(atView: View?): Builder = apply { popupInfo.atView = atView }

        fun setPopupCallback(xPopupCallback: XPopupCallback?): Builder =
            apply { popupInfo.xPopupCallback = xPopupCallback }

        /** Gives popupView these settings; show() on the result displays it. */
        fun asCustom(popupView: BasePopupView?): BasePopupView {
            popupView!!.popupInfo = popupInfo
            return popupView
        }
    }
}
