/*
 * Shows a centred popup with a teenager-mode button, a skip button and a close button. Callers use
 * show(), which builds it through XPopup so that a tap outside closes it. XPopup inflates the
 * layout named by getImplLayoutId, and onCreate then wires the buttons and sets the width of the
 * inner container.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import app.binding.DialogYoungerBinding
import app.domain.R
import app.route.Router
import app.ui.screenWidth
import app.ui.setClickListener
import app.util.ScreenUtil
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class YoungerDialog(context: Context) : CenterPopupView(context) {

    companion object {
        fun show(context: Context) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(YoungerDialog(context))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from getImplLayoutId, so the generated binding finds
        // that layout's children.
        val b = DialogYoungerBinding.bind(popupImplView)

        // The teenager-mode route opens first, and then the popup closes itself.
        b.teenagerModeBtn.setClickListener {
            Router.navigate("/mine/teenagerMode")
            dismiss()
        }

        // Dialog content takes 72% of the screen width
        b.dialogContainer.layoutParams.width =
            (ScreenUtil.getScreenWidth(context) * 0.72f).toInt()

        // Skip and close only dismiss the popup; neither of them navigates.
        b.skipBtn.setClickListener {
            dismiss()
        }

        b.closeBtn.setClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.youngerDialog
    }

    /**
     * The popup itself takes the whole screen width, and onCreate narrows the inner container to
     * 72% of ScreenUtil's width: 1080 px gives 777.6, which toInt cuts to 777.
     */
    override fun getPopupWidth(): Int {
        return context.screenWidth()
    }
}
