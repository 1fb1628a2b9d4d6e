package com.garrovia.chat.im.view

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import app.message.VideoManager
import app.topup.VideoChatRepository
import app.ui.launchRequest
import app.user.ImNotifier
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.im.databinding.VideoChatBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 视频聊天页面 (the older /video/chat page): the peer's picture and name, the warning banner
 * with VideoManager's countdown, and hang-up; an incoming call (type 2) offers answer and refuse instead.
 */
@Route(path = "/video/chat")
class VideoChatActivity : BaseActivity<VideoChatBinding>() {

    // Once the user closes the warning, later countdown ticks leave it hidden.
    private var warningClosed = false

    fun setWarningClosed(closed: Boolean) {
        warningClosed = closed
    }

    private val callViewModel: VideoChatRepository by lazy { VideoChatRepository() }

    override fun createBinding(): VideoChatBinding = VideoChatBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun initView() {
        val callBean = intent.getParcelableExtra<AudioVideoCallBean>("INFO_KEY")
        // A call needs a bean with a non-empty userId; without one the page is closed.
        if (callBean == null || callBean.userId.isNullOrEmpty()) {
            finish()
            return
        }
        VideoManager.callBean = callBean
        binding.tvNickname.text = callBean.nickname
        ImageLoader.loadImage(binding.ivPortrait, callBean.faceUrl)
        binding.llIncoming.isVisible = callBean.type == 2
        binding.ivHangUp.isVisible = callBean.type != 2
    }

    override fun initData() {}

    override fun initListeners() {
        binding.ivCloseWarning.setOnClickListener {
            lifecycleScope.launch { HideWarningCoroutine(this@VideoChatActivity).invokeSuspend() }
        }
        binding.ivHangUp.setOnClickListener {
            VideoManager.hangUp()
            finish()
        }
        binding.ivAnswer.setOnClickListener { checkCanAnswer(VideoManager.callBean ?: return@setOnClickListener) }
        binding.ivRefuse.setOnClickListener {
            val roomId = VideoManager.callBean?.roomId
            lifecycleScope.launchRequest({ callViewModel.audioRefuseAnswer(roomId) }) {
                VideoManager.onActivityDestroy()
                finish()
            }
        }
        VideoManager.countdownTickListener = { text ->
            if (!warningClosed) {
                binding.clWarning.visibility = View.VISIBLE
                lifecycleScope.launch { ShowTextCoroutine(this@VideoChatActivity, text).invokeSuspend() }
            }
        }
    }

    /**
     * As the voice page answers: the server checks the call can still be answered and is told it is
     * answered; the video page then takes it as an answered call (type 3), joining its room itself.
     */
    private fun checkCanAnswer(bean: AudioVideoCallBean) {
        lifecycleScope.launchRequest({
            callViewModel.checkCallCall(bean.roomId)?.also { if (it.isSuccess) callViewModel.answerOrHangup(bean.roomId, "", 1) }
        }) { result ->
            if (result.isSuccess) {
                bean.type = 3
                ImNotifier.notifyIncomingCall(bean)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoManager.countdownTickListener = null
    }
}
