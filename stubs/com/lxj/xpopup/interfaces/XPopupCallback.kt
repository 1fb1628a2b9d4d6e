// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the callbacks a popup makes to the listener set with XPopup.Builder.setPopupCallback.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    /** After the popup's onCreate, once per popup. */
    fun onCreated(popupView: BasePopupView?)

    fun beforeShow(popupView: BasePopupView?)

    /** After the show animation ends. */
    fun onShow(popupView: BasePopupView?)

    fun beforeDismiss(popupView: BasePopupView?)

    /** After the dismiss animation ends and the popup is gone. */
    fun onDismiss(popupView: BasePopupView?)

    /** Back key while shown; returning true keeps the popup from handling it. */
    fun onBackPressed(popupView: BasePopupView?): Boolean
}
