package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.PopupDefaults
import com.garrovia.chat.common.dialog.BottomPopupHomeFilterView
import ok.XPopup

/**
 * Passes priceFilter and selectListener to BottomPopupHomeFilterView and returns the built popup.
 */
fun XPopup.Builder.showHomeFilterPopup(
    context: Context,
    priceFilter: UserFilter,
    selectListener: (UserFilter) -> Unit
): BasePopupView =
    a0(true)
        .j0(PopupDefaults.defaultAnimator())
        .Z(true)
        .r(BottomPopupHomeFilterView(context, priceFilter, selectListener))
