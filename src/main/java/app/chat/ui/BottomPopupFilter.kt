package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.PopupConfig
import com.garrovia.chat.common.dialog.BottomPopupFilterView
import ok.c_2

/**
 * Unlike showBottomList, selectListener here cannot be null, and priceFilter is handed straight to
 * the view.
 */
fun c_2.b_2.showPriceFilter(context: Context, priceFilter: PriceFilter, selectListener: ((PriceFilter) -> Unit)): BasePopupView {
    return a0(true)
            .j0(PopupConfig.animator())
            .Z(true)
            .r(BottomPopupFilterView( context, priceFilter, selectListener))

}
