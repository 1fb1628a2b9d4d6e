/*
 * Shows a full-width consent popup whose text links to the service agreement, privacy policy and
 * third-party list. The companion show() reads the stored agreement from AppPrefs. If it is
 * missing, show() opens the popup and returns true. If it is present, show() calls onAgree at once
 * and returns false. Inside the popup, agree logs an analytics event and hands control to onAgree,
 * while cancel closes every activity. The shared flag agreed is set by show() and cleared in
 * onDismiss().
 */
package com.garrovia.chat.login.ui.cover

import app.log.AnalyticsTracker
import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.setClickableSpans
import databinding.DialogUserProtocolBinding
import app.domain.AppPrefs
import com.lxj.xpopup.XPopup
import res.R
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.ui.getStringRes
import app.ui.screenWidth
import app.ui.setClickListener
import app.user.ActivityStackManager
import app.user.WebNavigator

class UserProtocolDialog(context: Context, val onAgree: () -> Unit) :
    CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        bindContent(DialogUserProtocolBinding.bind(popupImplView))
    }

    /**
     * Each ClickSpan pairs a localized key string with a link-coloured click action that opens the
     * matching web page, applied over the protocol_title text.
     */
    fun bindContent(binding: DialogUserProtocolBinding) {
        binding.contentTv.setClickableSpans(
            context.getStringRes(R.string.protocol_title), isLast = false,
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

        binding.cancelTv.setClickListener { onCancelClick(it) }
        binding.agreeTv.setClickListener { onAgreeClick(it) }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the flag here covers both buttons, since cancel and agree each end in
        // dismiss().
        agreed = false
    }

    /**
     * Declining leaves no way into the app: after the popup closes, every activity on the stack is
     * finished.
     */
    private fun onCancelClick(view: View) {
        dismiss()
        ActivityStackManager.getInstance().finishAllSafely()
    }

    private fun onAgreeClick(view: View) {
        // 同意协议埋点
        AnalyticsTracker.track(31)
        // onAgree runs before dismiss().
        onAgree()
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_protocol
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at the full screen width.
        return context.screenWidth()
    }

    companion object {

        /**
         * 对话框弹出时为 true.
         */
        var agreed = false

        fun show(
            context: Context,
            onAgree: () -> Unit
        ): Boolean {
            // Already agreed: no popup is built, onAgree runs synchronously inside show(), and
            // false is returned.
            val needShow = !AppPrefs.isAgreeProtocol()
            if (needShow) {
                // Set before the popup is built; onDismiss() resets it to false.
                agreed = true
                // Back press and outside taps are both switched off, so the cancel and agree
                // buttons are the ways to close it.
                XPopup.Builder(context)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(UserProtocolDialog(context, onAgree))
                    .show()
            } else {
                onAgree()
            }
            return needShow
        }
    }
}
