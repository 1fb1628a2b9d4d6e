/*
 * Shows a centered popup for a video match offer. It has three actions: confirming via the
 * thumbnail, an audio call from the top row and a video call from the bottom row. onCreate fills
 * the layout from the MatchSocketBean and switches card and label texts on isShowCard. When
 * isVideoCover is set, bindVideoCover swaps the avatar for a background video. Both call paths run
 * only through UserManager's restriction check and the video-call permission check, and the popup
 * closes from startCall's callback.
 */
package com.garrovia.chat.common.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import core.CallLauncher
import core.MatchRepository
import core.PermissionHelper
import app.user.UserManager
import app.binding.PlayerItemBinding
import res.R
import app.ui.dp2px
import app.ui.screenWidth
import app.ui.request
import app.ui.setClickListener
import com.lxj.xpopup.core.CenterPopupView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setHighlightText
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.net.entity.MatchSocketBean

class MatchVideoDialog(val activity: FragmentActivity, val bean: MatchSocketBean) :
    CenterPopupView(activity) {
    val repository by lazy { MatchRepository() }

    private fun onConfirmClick(view: View) {
        activity.lifecycleScope.request({ repository.confirmMatch(bean.fastMatchLogId) },
            data = { })

        // As in the audio dialog, the popup closes as soon as the confirm request is launched.
        dismiss()
    }

    public override fun getImplLayoutId(): Int = R.layout.dialog_match_video

    public override fun onCreate() {
        super.onCreate()

        // The dialog_match_video layout is bound through PlayerItemBinding.
        val binding = PlayerItemBinding.bind(popupImplView)
        // Outline
        binding.container.setOutlineRadius(dp2px(16))
        // 监听按钮点击
        binding.thumbnailView.setOnClickListener { onConfirmClick(it) }
        binding.topRow.setClickListener { onAudioCallClick(it) }
        binding.bottomRow.setClickListener { onVideoCallClick(it) }

        // 数据
        binding.userCoverIv.loadImage(bean.avatar)
        // The nickname goes through setHighlightText rather than a plain text assignment.
        binding.nameTv.setHighlightText(bean.nickname)
        binding.subtitleText.text = bean.extInfo
        binding.countText.text = bean.price
        binding.cardTv.text = bean.cardTitle
        binding.cardTv.visibility = if (bean.isShowCard) View.VISIBLE else View.GONE
        // With isShowCard true, both labels show the same free-answer text; with it false, they
        // show two different texts.
        binding.likeCount.text = if (bean.isShowCard) "免费接听" else "私密接听"
        binding.commentCount.text = if (!bean.isShowCard) "正常接听" else "免费接听"

        // Like the card, this view is only shown here, never hidden, so the layout's default
        // visibility applies otherwise.
        if (bean.isRealPortrait) binding.coverImage.visibility = View.VISIBLE

        if (bean.isVideoCover) bindVideoCover(binding, bean)
    }

    // 绑定视频封面
    fun bindVideoCover(binding: PlayerItemBinding, bean: MatchSocketBean) {
        // The still image stands in as a placeholder until the video is ready.
        binding.userCoverIv.loadImage(bean.bgVideoImg)
        // onPrepared is set before videoPath, so the callback is in place when playback
        // preparation starts.
        binding.playerView.onPrepared = { binding.userCoverIv.visibility = View.GONE }
        binding.playerView.videoPath = bean.bgVideo
    }

    private fun onAudioCallClick(view: View) = UserManager.getInstance().runIfNotRestricted {
        PermissionHelper.checkVideoCallPermission(activity) {
            // The audio path passes false to getCallBean, while the video path uses its default.
            // Both still check video-call permission.
            CallLauncher(activity, bean.getCallBean(false)).startCall { dismiss() }
        }
    }

    private fun onVideoCallClick(view: View) = UserManager.getInstance().runIfNotRestricted {
        PermissionHelper.checkVideoCallPermission(activity) {
            CallLauncher(activity, bean.getCallBean()).startCall { dismiss() }
        }
    }

    /**
     * Allows the popup to grow to the full screen width.
     */
    public override fun getMaxWidth(): Int = context.screenWidth()
}
