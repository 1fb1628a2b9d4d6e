// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the settings XPopup.Builder collects and hands to the popup in asCustom.
package com.lxj.xpopup.core

import android.view.View
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

class PopupInfo {
    @JvmField var isDismissOnBackPressed = true
    @JvmField var isDismissOnTouchOutside = true
    @JvmField var hasShadowBg = true
    @JvmField var isDestroyOnDismiss = false
    /** Stored only: this stand-in has no drag-to-close. */
    @JvmField var enableDrag = true
    /** For attach popups: the side of atView to open on; null picks the side with room. */
    @JvmField var popupPosition: PopupPosition? = null
    /** null means the popup type's own animation. */
    @JvmField var popupAnimation: PopupAnimation? = null
    @JvmField var customAnimator: PopupAnimator? = null
    @JvmField var atView: View? = null
    @JvmField var xPopupCallback: XPopupCallback? = null
    /** 0 falls back to XPopup.getNavigationBarColor(). */
    @JvmField var navigationBarColor = 0
    /** Positive: light bar (dark icons), negative: dark bar, 0: the XPopup default. */
    @JvmField var isLightNavigationBar = 0
    @JvmField var isLightStatusBar = 0
    @JvmField var statusBarBgColor = 0
    @JvmField var hasNavigationBar = true
    @JvmField var hasStatusBar = true
    @JvmField var enableShowWhenAppBackground = false
    @JvmField var keepScreenOn = false
    @JvmField var isRequestFocus = true
    @JvmField var isCoverSoftInput = false
}
