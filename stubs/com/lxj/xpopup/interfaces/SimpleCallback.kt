// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// an XPopupCallback whose methods do nothing, to override only the ones needed.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView?) {}

    override fun beforeShow(popupView: BasePopupView?) {}

    override fun onShow(popupView: BasePopupView?) {}

    override fun beforeDismiss(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {}

    override fun onBackPressed(popupView: BasePopupView?): Boolean = false
}
