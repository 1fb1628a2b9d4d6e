package com.garrovia.chat.login.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.setClickableSpans
import databinding.DialogLoginProtocolBinding
import ok.c_2
import res.R
import app.ui.ClickSpan
import ui.getColorCompat
import ui.getStringRes
import ui.setClickListener
import app.user.WebNavigator
import app.util.ScreenUtil

/**
 * 服务协议和隐私政策
 */
class LoginProtocolDialog(context: Context, val onAgree: () -> Unit) :
    CenterPopupView(context) {
    override fun D() {
        super.D()
        val binding = DialogLoginProtocolBinding.bind(popupImplView)
        binding.closeIv.apply {
            // The close icon is tinted with close_tint rather than drawn in its own colours.
            setColorFilter(context.getColor(R.color.close_tint))
            setClickListener { onCloseClick(it) }
        }

        binding.agreeTv.setClickListener { onAgreeClick(it) }

        binding.contentTv.setClickableSpans(
            context.getStringRes(R.string.login_protocol_content), canClick = false,
            ClickSpan(
                color = context.getColorCompat(R.color.link_color),
                content = context.getStringRes(R.string.service_agreement),
                onClick = { WebNavigator.openHelp() }
            ),
            ClickSpan(
                color = context.getColorCompat(R.color.link_color),
                content = context.getStringRes(R.string.privacy_policy),
                onClick = { WebNavigator.openServiceAgreement() }
            ),
            ClickSpan(
                color = context.getColorCompat(R.color.link_color),
                content = context.getStringRes(R.string.third_party_list),
                onClick = { WebNavigator.openChildPolicy() }
            )
        )
        // Width is 72% of the screen width, truncated. For example, 1080 px gives 777 px.
        binding.container.layoutParams.width =
            (ScreenUtil.getScreenWidth(context) * 0.72f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login_protocol
    }

    /**
     * Closing skips onAgree, so the callback fires only from the agree button.
     */
    private fun onCloseClick(view: View) {
        o()
    }

    private fun onAgreeClick(view: View) {
        // onAgree runs before o().
        onAgree()
        o()
    }

    companion object {
        /**
         * Unlike UserProtocolDialog.show, this never checks AppPrefs. It shows on every call and
         * returns nothing.
         */
        fun show(context: Context, onConfrim: () -> Unit) {
            c_2.b_2(context)
                .j0(Color.BLACK)
                .Z(true)
                .r(LoginProtocolDialog(context) {
                    onConfrim()
                }).J()
        }
    }
}
