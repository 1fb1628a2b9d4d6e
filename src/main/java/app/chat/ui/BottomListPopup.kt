package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.PopupConfig
import com.garrovia.chat.common.dialog.BottomListPopUpView
import ok.c_2

/**
 * data and selectListener pass straight to BottomListPopUpView, and selectListener may be null.
 */
fun c_2.b_2.showBottomList(context: Context, data: List<String>, selectListener: ((Int) -> Unit)?): BasePopupView {
    return a0(true)
            .j0(PopupConfig.animator())
            .Z(true)
            .r(BottomListPopUpView(context, data, selectListener))
}
