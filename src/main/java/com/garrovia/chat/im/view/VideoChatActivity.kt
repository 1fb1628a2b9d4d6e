package com.garrovia.chat.im.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import app.message.VideoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.im.databinding.VideoChatBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 视频聊天页面 (the older /video/chat page): the peer's picture and name, the warning banner
 * with VideoManager's countdown, and hang-up.
 */
@Route(path = "/video/chat")
class VideoChatActivity : BaseActivity<VideoChatBinding>() {

    // Once the user closes the warning, later countdown ticks leave it hidden.
    private var warningClosed = false

    fun setWarningClosed(closed: Boolean) {
        warningClosed = closed
    }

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
        VideoManager.countdownTickListener = { text ->
            if (!warningClosed) {
                binding.clWarning.visibility = View.VISIBLE
                lifecycleScope.launch { ShowTextCoroutine(this@VideoChatActivity, text).invokeSuspend() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoManager.countdownTickListener = null
    }
}
