/*
 * Presents the login-screen agreement popup with the same three document links, an agree button
 * and a tinted close icon. onCreate binds every view and fixes the card width at 72% of the
 * screen. Agreeing runs the callback before dismissing, while the close icon dismisses without
 * calling it. Unlike the cover dialog, show() checks no stored flag, so every call opens a new
 * popup.
 */
package com.garrovia.chat.login.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.setClickableSpans
import databinding.DialogLoginProtocolBinding
import com.lxj.xpopup.XPopup
import res.R
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.ui.getStringRes
import app.ui.setClickListener
import app.user.WebNavigator
import app.util.ScreenUtil

/**
 * 服务协议和隐私政策
 */
class LoginProtocolDialog(context: Context, val onAgree: () -> Unit) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = DialogLoginProtocolBinding.bind(popupImplView)
        binding.closeIv.apply {
            setColorFilter(context.getColor(R.color.close_tint))
            setClickListener { onCloseClick(it) }
        }

        binding.agreeTv.setClickListener { onAgreeClick(it) }

        binding.contentTv.setClickableSpans(
            context.getStringRes(R.string.login_protocol_content), isLast = false,
            ClickSpan(
                color = context.getColorCompat(R.color.link_color),
                key = context.getStringRes(R.string.service_agreement),
                onClickListener = { WebNavigator.openServiceAgreement() }
            ),
            ClickSpan(
                color = context.getColorCompat(R.color.link_color),
                key = context.getStringRes(R.string.privacy_policy),
                onClickListener = { WebNavigator.openChildPolicy() }
            ),
            ClickSpan(
                color = context.getColorCompat(R.color.link_color),
                key = context.getStringRes(R.string.third_party_list),
                onClickListener = { WebNavigator.openSdkContent() }
            )
        )
        // The width is truncated to an int: a 1080 px wide screen gives 777.6, stored as 777 px.
        binding.container.layoutParams.width =
            (ScreenUtil.getScreenWidth(context) * 0.72f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_protocol
    }

    /**
     * Closing is a plain dismiss, and onAgree never runs on this path.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAgreeClick(view: View) {
        // onAgree runs before dismiss().
        onAgree()
        dismiss()
    }

    companion object {
        /**
         * onConfrim is wrapped as the dialog's onAgree, so it fires only from the agree button.
         * Back press and outside taps are left at the library's settings.
         */
        fun show(context: Context, onConfrim: () -> Unit) {
            XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .isLightNavigationBar(true)
                .asCustom(LoginProtocolDialog(context) {
                    onConfrim()
                }).show()
        }
    }
}
