/*
 * An XPopup.Builder extension that sets a light status bar and wraps a top popup view around the
 * strings and optional index callback.
 */
package app.chat.ui

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.garrovia.chat.common.dialog.TopPopUpView
import com.lxj.xpopup.XPopup

fun XPopup.Builder.showTopPopup(
    context: Context,
    data: List<String>,
    selectListener: ((Int) -> Unit)?
): BasePopupView =
    isLightStatusBar(true).asCustom(TopPopUpView(context, data, selectListener))
