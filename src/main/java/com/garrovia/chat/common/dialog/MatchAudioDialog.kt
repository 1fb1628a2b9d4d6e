/*
 * Shows a centered popup for a match offer carried by a MatchSocketBean and lets the user either
 * confirm the match or start a call. onCreate binds the inflated layout, rounds the container and
 * fills avatar, name, info, price, optional subtitle and verified badge from the bean. Confirming
 * sends confirmMatch on the activity's lifecycle scope and closes at once. Chatting checks call
 * permission first, then launches the call and closes.
 */
package com.garrovia.chat.common.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import core.CallLauncher
import core.MatchRepository
import core.PermissionHelper
import databinding.MatchAudioBinding
import res.R
import app.ui.dp2px
import app.ui.screenWidth
import app.ui.request
import app.ui.setClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.net.entity.MatchSocketBean

class MatchAudioDialog(val activity: FragmentActivity, val bean: MatchSocketBean) :
    CenterPopupView(activity) {
    val repository by lazy { MatchRepository() }

    private fun onConfirmClick(view: View) {
        // The request runs on the activity's lifecycleScope, not the popup's, and its data
        // callback ignores the result.
        activity.lifecycleScope.request({ repository.confirmMatch(bean.fastMatchLogId) },
            data = { })

        // Closing happens right after the request is launched, without waiting for the response.
        dismiss()
    }

    public override fun getImplLayoutId(): Int = R.layout.dialog_match_audio

    public override fun onCreate() {
        super.onCreate()

        val binding = MatchAudioBinding.bind(popupImplView)
        // Outline
        binding.container.setOutlineRadius(dp2px(16))
        // 监听按钮点击
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.chatButton.setClickListener { onChatClick(it) }
        // 数据
        binding.portraitIv.loadImage(bean.avatar)
        binding.nameText.text = bean.nickname
        binding.infoText.text = bean.extInfo
        binding.priceText.text = bean.price

        // A null or blank subtitle leaves the layout's own subtitle text in place.
        if (!bean.subTitle.isNullOrBlank()) binding.subtitleText.text = bean.subTitle

        // The badge is only ever made visible here, so it relies on the layout hiding it by
        // default.
        if (bean.isRealPortrait) binding.verifiedIcon.visibility = View.VISIBLE
    }

    private fun onChatClick(view: View) {
        PermissionHelper.checkCallPermission(activity) {
            // The launch and the dismiss sit inside the permission callback, so the dialog stays
            // open until that callback runs.
            CallLauncher(activity, bean.getCallBean()).start()

            dismiss()
        }
    }

    /**
     * Allows the popup to grow to the full screen width.
     */
    public override fun getMaxWidth(): Int = context.screenWidth()
}
