/*
 * An XPopup.Builder extension that applies light status and navigation bars and wraps a bottom
 * filter view around the current UserFilter and selection callback, returning the popup view.
 */
package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.PopupDefaults
import com.garrovia.chat.common.dialog.BottomPopupHomeFilterView
import com.lxj.xpopup.XPopup

fun XPopup.Builder.showHomeFilterPopup(
    context: Context,
    priceFilter: UserFilter,
    selectListener: (UserFilter) -> Unit
): BasePopupView =
    isLightStatusBar(true)
        .navigationBarColor(PopupDefaults.defaultAnimator())
        .isLightNavigationBar(true)
        .asCustom(BottomPopupHomeFilterView(context, priceFilter, selectListener))
