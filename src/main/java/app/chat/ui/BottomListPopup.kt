/*
 * Adds an XPopup builder extension that shows a list of strings in a custom bottom popup with
 * light status and navigation bars.
 */
package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.base.PopupConfig
import com.garrovia.chat.common.dialog.BottomListPopUpView
import com.lxj.xpopup.XPopup

/**
 * Returns the built popup without showing it. The listener may be null and receives the tapped
 * item's index.
 */
fun XPopup.Builder.showBottomList(context: Context, data: List<String>, selectListener: ((Int) -> Unit)?): BasePopupView {
    return isLightStatusBar(true)
            .navigationBarColor(PopupConfig.animator())
            .isLightNavigationBar(true)
            .asCustom(BottomListPopUpView(context, data, selectListener))
}
