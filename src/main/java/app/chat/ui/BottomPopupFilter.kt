/*
 * Adds an XPopup builder extension that opens the price filter bottom popup, styled the same way
 * as the bottom list popup.
 */
package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.PopupConfig
import com.garrovia.chat.common.dialog.BottomPopupFilterView
import com.lxj.xpopup.XPopup

/**
 * Unlike the list version, the listener is required and receives a PriceFilter. The returned popup
 * is not shown here.
 */
fun XPopup.Builder.showPriceFilter(context: Context, priceFilter: PriceFilter, selectListener: ((PriceFilter) -> Unit)): BasePopupView {
    return isLightStatusBar(true)
            .navigationBarColor(PopupConfig.animator())
            .isLightNavigationBar(true)
            .asCustom(BottomPopupFilterView( context, priceFilter, selectListener))

}
