/*
 * Runs the video call screen, from the waiting stage through the connected call until the call is
 * hung up. It keeps its call state in two shared places: the VideoManager object for the room,
 * camera, mic and preview bindings, and members on MessageViewModel for the call timer, the
 * punishment flags and the punishment countdown. Bus events drive the main path: CREATE_ROOM_DATA
 * starts a 60-second wait with the local preview in the big view, ADD_STREAM_DATA shows both
 * previews and starts the call timer, and cancel, exit or no-answer events lead to hangUp. The
 * isSwapped flag decides which preview view each stream is bound to, and refreshCloseViews reads
 * it to place the avatar masks. hangUp resets the shared state and finishes the activity, so the
 * next call starts clean.
 */
package com.garrovia.chat.message.view

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.Rational
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.binding2.EffectsPanelBinding
import app.domain.H5Routes
import app.message.MessageViewModel
import app.message.MicRole
import app.message.VideoManager
import app.util.OverlayPermission
import app.route.Router
import app.ui.ClickSpan
import app.ui.dp2px
import app.ui.getColorCompat
import app.user.CommonConfigManager
import app.user.GiftManager
import app.user.UserManager
import app.user.WebNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.garrovia.chat.R
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.setCallMic as initMicButton
import com.garrovia.chat.common.extension.setCallSpeaker as initSpeakerButton
import com.garrovia.chat.common.extension.loadAvatar
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.extension.setDrawableTop as setTopDrawable
import com.garrovia.chat.common.extension.refreshCallMic as toggleMicButton
import com.garrovia.chat.common.extension.refreshCallSpeaker as toggleSpeakerButton
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.view.GiftView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 视频通话页面 Activity
 *
 * 该页面负责视频聊天功能，包括：
 * 1. 本地预览与远端视频的显示及大小窗口切换
 * 2. 视频流的播放和显示
 * 3. 用户控制功能（麦克风、扬声器、摄像头等）
 * 4. FaceUnity 美颜面板
 * 5. 画中画（PiP）模式支持
 * 6. 插单等待与惩罚倒计时提示
 * 7. 礼物动画显示
 *
 * 该 Activity 继承自 BaseCallActivity，提供了视频通话的基础功能，
 * 并扩展了视频聊天特有的功能，如画中画、美颜面板等。
 */
@Route(path = "/message/video")
class MessageVideoActivity : BaseCallActivity<EffectsPanelBinding>() {

    // 消息ViewModel
    val viewModel by viewModels<MessageViewModel>()

    // 用户详情
    private var userDetail: UserDetailBean? = null

    // 礼物视图
    var giftView: GiftView? = null

    // 视频和预览是否交换
    private var isSwapped = false

    // 抢单接听流程使用的协程作用域
    private val grabScope = MainScope()

    /**
     * 插单等待倒计时刷新
     */
    override var onCountdownTick: (String) -> Unit = { formattedTime ->
        when (micRole()) {
            // The host only sees a fixed notice; the host branch does not use formattedTime.
            MicRole.HOST -> {
                binding.tvPending.isVisible = true
                binding.tvPending.text = "有人在插单"
            }
            // For the grabbing user, the time is coloured inside the sentence, e.g. "00:45" gives
            // "等待倒计时：00:45" with "00:45" highlighted; the span's click handler does nothing.
            MicRole.GRAB_USER -> {
                binding.bllWaitTime.isVisible = true
                binding.tvPending.text = "插单中不可取消"
                binding.tvWaitTime.setClickableSpans(
                    "等待倒计时：$formattedTime",
                    false,
                    ClickSpan(getColorCompat(R.color.wait_time_highlight), formattedTime, onClickListener = {})
                )
            }
            // The tick is sent to every one of the three dialogs that is open; a dialog that is
            // null is skipped by the safe call.
            MicRole.BE_GRAB -> {
                userBeInsertOrderDialog?.updateCountdown(formattedTime)
                callDurationDialog?.updateCountdown(formattedTime)
                buyDiamondDialog?.showPaymentTimeLeft(formattedTime)
            }
            else -> {}
        }
    }

    /**
     * 插单等待倒计时结束
     */
    override var onCountdownFinish: () -> Unit = {
        when (micRole()) {
            // When the countdown ends, the host only hides the notice, and a grabbing user gets no
            // action at all.
            MicRole.HOST -> {
                binding.tvPending.isVisible = false
            }
            // A user whose order was grabbed has the call ended when the wait runs out.
            MicRole.BE_GRAB -> {
                hangUp()
            }
            else -> {}
        }
    }

    /**
     * 抢单后主播接听，切换到通话界面并创建房间
     */
    override var grabHostAnswer: (ImMessageInfo) -> Unit = { info ->
        grabScope.launch {
            // Stopping the insert-order timer first keeps onCountdownTick from writing the pending
            // label again after the host has answered.
            countdownHelper.cancelTimer()
            binding.tvPending.isVisible = false
            // 初始化麦克风按钮
            binding.btnSetMic.initMicButton(VideoManager)
            // 初始化扬声器按钮
            binding.btnSetSpeker.initSpeakerButton(VideoManager)
            // 初始化摄像头按钮
            setupCameraButton()
            binding.btnSetCamera.isVisible = true
            // Both delays suspend on the main-thread grabScope without blocking it; cancelling
            // grabScope in onDestroy stops this block partway through.
            delay(1000)
            VideoManager.apply {
                // The room, avatar, nickname and call content come from customBean, so if
                // customBean is null they are all null and only the userId is set.
                val callBean = AudioVideoCallBean(
                    3,
                    info.userId,
                    info.customBean?.roomId,
                    info.customBean?.faceUrl,
                    info.customBean?.nickName,
                    callContent = info.customBean?.callContent,
                )
                this.callBean = callBean
                // "2" is the same value as callMode. The 2000 ms wait that follows gives the room
                // time to be set up before the views are bound, so the views are bound about 3
                // seconds after the answer.
                createCalledRoom("2")
                delay(2000)
                // The binding order follows isSwapped, so a swap made before the answer is kept.
                if (isSwapped) {
                    startVideoViews(binding.bigPreview, binding.smallPreview)
                } else {
                    startVideoViews(binding.smallPreview, binding.bigPreview)
                }
            }
        }
    }

    /**
     * 创建视图绑定对象
     * 
     * @return EffectsPanelBinding 视图绑定对象
     */
    override fun createBinding(): EffectsPanelBinding {
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // 根据配置决定是否允许截屏
        CommonConfigManager.requestAppConfig {
            // The secure flag, which blocks screenshots and recording, is added only when
            // recordSwitch is false. It is added in the config callback, possibly after the view
            // is shown, and nothing here removes it.
            if (!it.recordSwitch) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        // The binding is returned at once and does not wait for the config request.
        return EffectsPanelBinding.inflate(layoutInflater)
    }

    /**
     * 显示插单面板时的回调
     */
    override fun startGrabUser() {
        // The grabbing user sees the insert-order panel, and the engine starts with a local
        // preview in the big view because no remote stream exists yet.
        binding.clInsertOrder.isVisible = true

        VideoManager.apply {
            initEngine(true)

            startLocalPreview(binding.bigPreview)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).navigationBarDarkIcon(true).statusBarDarkFont(true, 0.0f).init()
    }

    override fun initData() {
        super.initData()
        UserManager.getInstance().setGuest(true)
        // The no-answer path calls hangUp first, which finishes the activity, and then shows the
        // toast.
        VideoManager.setNoAnswerListener {
            hangUp()
            AppToast.show("无人接听")
        }
        // If callBean is null, a null userId is passed; the result is stored by the userDetail
        // observer in observeEvents.
        viewModel.loadUserDetail(callBean?.userId)
    }

    override fun initView() {
        super.initView()
        VideoManager.apply {
            // VideoManager is shared, so it has to get this call's bean before the ViewModel and
            // FaceUnity are bound to it.
            this.callBean = this@MessageVideoActivity.callBean
            bindViewModel(viewModel)
            initFaceUnity(binding.faceUnityView)
        }
        // The peer's avatar and name stay on screen while waiting; ADD_STREAM_DATA hides them once
        // the remote stream arrives.
        binding.ivRemotePendingHead.setCallAvatarState(callBean?.faceUrl)
        binding.tvRemotePendingName.text = callBean?.nickname
        binding.startButton.setOnClickListener { onSpeakerClick(it) }
        binding.btnHangUp.setOnClickListener { onHangUpClick(it) }
        binding.bigPreview.setOnClickListener { onToggleButtons(it) }
        binding.btnBeauty.setOnClickListener { onToggleFaceBar(it) }
        // Both the beauty button and the area outside the bar flip the same two views, so a tap
        // outside closes the bar again.
        binding.faceBarOutside.setOnClickListener { onToggleFaceBar2(it) }
        binding.smallPreview.setOnClickListener { onSwitchPreview(it) }
        binding.btnSwitchCamera.setOnClickListener { onFlipCamera(it) }
        // Minimize enters PiP directly and does not go through checkOverlayPermission.
        binding.btnMinimize.setOnClickListener { startPiP() }
        binding.btnGift.setOnClickListener { onGiftClick(it) }
        // 初始化麦克风按钮
        binding.btnSetMic.initMicButton(VideoManager)
        // 初始化扬声器按钮
        binding.btnSetSpeker.initSpeakerButton(VideoManager)
        // 初始化摄像头按钮
        setupCameraButton()
        binding.btnSetCamera.isVisible = true
    }

    /**
     * 观察事件的回调
     */
    override fun observeEvents() {
        super.observeEvents()

        // If the call is no longer alive, the whole screen is closed. Otherwise only VideoManager
        // is told to tear down with true, and the activity stays open.
        LiveEventBus.get<ImMessageInfo>("IM_CALL_CANCEL_OR_TIMEOUT")
            .observe(this) { message ->
                val isAlive = isCallAlive()
                if (!isAlive) {
                    hangUp()
                } else {
                    VideoManager.onActivityDestroy(true)
                }
                // A toast is shown only for the user's own message: subtype 3 gives the cancel
                // hint, subtype 5 gives the timeout hint, and other subtypes give none.
                if (message.customBean?.type == 6) {
                    if (message.customBean?.subtype == 3) {
                        if (message.isSelf) {
                            AppToast.show(BaseApplication.instance.getString(R.string.call_cancel_hint))
                        }
                    } else if (message.customBean?.subtype == 5) {
                        if (message.isSelf) {
                            AppToast.show(BaseApplication.instance.getString(R.string.call_timeout_hint))
                        }
                    }
                }
            }

        // The payload is ignored; creating the room starts a 60-second wait and shows the local
        // preview full size.
        LiveEventBus.get<ApiResponse<*>>("CREATE_ROOM_DATA").observe(this) {
            Log.i("!!!!!", "previewVideo")
            // 启动倒计时预览视频
            VideoManager.apply {
                startCountdown(60L)
                startLocalPreview(binding.bigPreview)
            }
        }

        LiveEventBus.get<Boolean>("PUSH_STREAM_DATA").observe(this) {
            Log.i("!!!!!", "PUSH_STREAM_DATA")
            binding.startButton.isVisible = false
        }

        // The wait timer is cancelled and set to null so that a stale timer cannot fire later in
        // the call.
        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            VideoManager.countDownTimer?.cancel()
            VideoManager.countDownTimer = null

            binding.bigPreview.isVisible = true
            binding.smallPreview.isVisible = true
            binding.tvPending.isVisible = false
            binding.ivRemotePendingHead.isVisible = false
            binding.tvRemotePendingName.isVisible = false

            // The unswapped order puts smallPreview first, the same layout handleStatusFour uses:
            // local preview small, remote stream big.
            VideoManager.apply {
                if (isSwapped) {
                    startVideoViews(binding.bigPreview, binding.smallPreview)
                } else {
                    startVideoViews(binding.smallPreview, binding.bigPreview)
                }
            }

            // setAnswered(false) is followed by a restarted countdown and the call timer, which
            // feeds formattedTime and therefore tvCallTime.
            refreshCloseViews()
            setAnswered(false)
            MessageViewModel.restartCountDown()
            MessageViewModel.startCallTimer()
        }

        // The exit event ends the call only when isCallAlive is false; otherwise the event is
        // ignored.
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) { message ->
            if (!isCallAlive()) {
                hangUp()
                AppToast.show("对方已挂断，通话结束")
            }
        }

        // The gift view is created once and reused for later gifts, and onDestroy releases it.
        // Each `!!` throws if the message has no customBean.
        LiveEventBus.get("IM_RECEIVE_BIG_GIFT", ImMessageInfo::class.java).observe(this) {
            if (giftView == null) {
                giftView = GiftManager.getInstance()
                    .createGiftView(this, null, this@MessageVideoActivity)
            }
            GiftManager.getInstance().playSvga(giftView, it.customBean!!.svga, it.customBean!!.svgaLevel)
        }

        // If nativePay is 1, the in-app diamond dialog for video chat opens; any other value opens
        // the web recharge page.
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) {
            AppToast.show("钻石不足，请充值")
            CommonConfigManager.fetchRechargeType {
                if (it.nativePay == 1) {
                    BuyDiamondListDialog.show(
                        page = BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                        type = BuyDiamondDialogType.VIDEO.type
                    )
                } else {
                    WebNavigator.openWebPage(H5Routes.getRechargeUrl())
                }
            }
        }

        LiveEventBus.get<String>("REMOTE_CAMERA_STATE_CHANGE").observe(this) {
            refreshCloseViews()
        }

        LiveEventBus.get<ImMessageInfo>("VIDEO_PUNISH_MSG").observe(this) {
            // The flag is true only when the punished user is the current user. A punishment of
            // the other side clears it, but the announcement dialog is shown either way.
            MessageViewModel.isPunishPaused = UserManager.getInstance().userId == it.customBean?.userId
            if (MessageViewModel.isPunishPaused) {
                // cameraOn false means the local camera is off; setupCameraButton labels
                // true as "摄像头已开". Hiding the button stops the user from turning the camera back
                // on during the punishment.
                VideoManager.cameraOn = false
                VideoManager.setCameraEnabled(false)
                binding.btnSetCamera.isVisible = false
                refreshCloseViews()
                // The duration is converted with a safe call, so a missing duration passes null to
                // startPunishTime.
                MessageViewModel.startPunishTime(this, it.customBean?.duration?.toInt())
            }
            // The content's "%s" is replaced with "你" when the current user is punished and with
            // "对方" otherwise; missing content gives an empty dialog.
            val content = it.customBean?.content ?: ""
            val announce = content.replace("%s",
                if (MessageViewModel.isPunishPaused) "你" else "对方")
            BaseDialog.show(this, content = announce, showCancel = false)
        }

        LiveEventBus.get<ImMessageInfo>("VOICE_PUNISH_MSG").observe(this) {
            // The voice punishment mirrors the video one, but it mutes the mic and hides the mic
            // button instead of the camera.
            MessageViewModel.isPunishActive = UserManager.getInstance().userId == it.customBean?.userId
            if (MessageViewModel.isPunishActive) {
                VideoManager.setMicMuted(true)
                binding.btnSetMic.isVisible = false
                MessageViewModel.startPunishTime(this, it.customBean?.duration?.toInt())
            }
            val content = it.customBean?.content ?: ""
            val announce = content.replace("%s",
                if (MessageViewModel.isPunishActive) "你" else "对方")
            BaseDialog.show(this, content = announce, showCancel = false)
        }

        // Values of 0 or more show the remaining seconds; any negative value ends the punishment
        // and restores whichever of the camera and mic was taken away.
        MessageViewModel.countdownSeconds.observe(this) {
            if (it >= 0) {
                binding.tvPunishTime.isVisible = true
                binding.tvPunishTime.text = "惩罚倒计时 ${it} 秒"
            } else {
                binding.tvPunishTime.isVisible = false
                MessageViewModel.stopPunishTime()
                // The two flags are not cleared here, only in hangUp, so each later negative value
                // restores the camera or mic again.
                if (MessageViewModel.isPunishPaused) {
                    // Turning on both cameraOn and the real camera keeps them matched with the
                    // "摄像头已开" label set below.
                    VideoManager.cameraOn = true
                    VideoManager.setCameraEnabled(true)

                    binding.btnSetCamera.setTopDrawable(R.drawable.ic_camera_open)
                    binding.btnSetCamera.text = "摄像头已开"
                    binding.btnSetCamera.isVisible = true
                    refreshCloseViews()
                }
                if (MessageViewModel.isPunishActive) {
                    binding.btnSetMic.setTopDrawable(R.drawable.ic_mic_open)
                    binding.btnSetMic.text = "麦克风已开"
                    VideoManager.setMicMuted(false)
                    binding.btnSetMic.isVisible = true
                }
            }
        }

        // Only a successful load replaces userDetail; a failed load keeps the previous value.
        viewModel.userDetail.observeState(this) {
            onSuccess { userDetail = it }
        }

        MessageViewModel.formattedTime.observe(this) {
            binding.tvCallTime.text = it
        }
    }

    /**
     * 通话接通后的回调
     */
    override fun handleStatusFour() {
        // The connected layout is always local preview small and remote stream big; isSwapped is
        // not read here.
        VideoManager.apply {
            startLocalPreview(binding.smallPreview)
            binding.smallPreview.isVisible = true

            // 刷新麦克风按钮
            binding.btnSetMic.toggleMicButton(this)
            // 刷新扬声器按钮
            binding.btnSetSpeker.toggleSpeakerButton(this)
            binding.bigPreview.isVisible = true
            binding.tvPending.isVisible = false
            setupCameraButton()
            binding.btnSetCamera.isVisible = true

            // 绑定远程视频到大窗口
            startPlaying(streamId, binding.bigPreview)
            refreshCloseViews()
        }
    }

    /**
     * 刷新摄像头关闭时的遮罩视图
     *
     * 根据本地和远端摄像头状态以及大小窗口是否交换，
     * 显示或隐藏对应窗口上的头像遮罩。
     */
    fun refreshCloseViews() {
        // The first half sets the mask for the local camera and the second half sets the mask for
        // the remote camera. Example: camera off, small view visible, not swapped: the small mask
        // shows the user's own avatar, and if the remote camera is also off, the big mask shows
        // the peer's avatar and nickname.
        VideoManager.apply {
            if (!cameraOn) {
                if (binding.smallPreview.visibility != View.VISIBLE) {
                    binding.bigMyCloseView.isVisible = true
                    // While the small view is hidden, the method returns here, so the remote
                    // camera state is not applied until both previews are visible.
                    return
                }
                if (isSwapped) {
                    binding.bigMyCloseView.isVisible = true
                    // When swapped, the local stream is in the big view, so the user's own avatar
                    // and name go on the big mask.
                    val bean = UserManager.getInstance().getUserInfo()
                    binding.ivBigMyHead.loadAvatar(bean?.avatar, dp2px(8))
                    binding.tvBigMyName.text = bean?.nickname
                } else {
                    binding.smallMyCloseView.isVisible = true
                    val bean = UserManager.getInstance().getUserInfo()
                    binding.ivSmallMyHead.loadAvatar(bean?.avatar, dp2px(8))
                }
            } else {
                if (binding.smallPreview.visibility != View.VISIBLE) {
                    binding.bigMyCloseView.isVisible = false
                    return
                }
                if (isSwapped) {
                    binding.bigMyCloseView.isVisible = false
                } else {
                    binding.smallMyCloseView.isVisible = false
                }
            }

            // The remote mask goes on the view that holds the remote stream: the small view when
            // swapped and the big view otherwise.
            if (!remoteCameraOpen) {
                if (isSwapped) {
                    binding.smallMyCloseView.isVisible = true
                    binding.ivSmallMyHead.loadAvatar(this@MessageVideoActivity.callBean?.faceUrl, dp2px(8))
                } else {
                    binding.bigMyCloseView.isVisible = true
                    binding.ivBigMyHead.loadAvatar(this@MessageVideoActivity.callBean?.faceUrl, dp2px(8))
                    binding.tvBigMyName.text = this@MessageVideoActivity.callBean?.nickname
                }
            } else {
                if (isSwapped) {
                    binding.smallMyCloseView.isVisible = false
                } else {
                    binding.bigMyCloseView.isVisible = false
                }
            }
        }
    }

    override fun hangUp() {
        super.hangUp()
        // The comment page opens only when no insert-order notice is showing and the call is no
        // longer alive; without a room response the room id is "".
        if (binding.tvPending.visibility != View.VISIBLE && !isCallAlive()) {
            val roomId = VideoManager.roomResponse?.roomId ?: ""
            Router.navigateWithString("/message/comment", roomId)
        }
        // VideoManager and the MessageViewModel members outlive this activity, so the timer text,
        // both punishment flags and the punishment countdown are reset before finish.
        VideoManager.onActivityDestroy()
        MessageViewModel.restartCountDown()
        MessageViewModel.formattedTime.value = ""
        MessageViewModel.isPunishPaused = false
        MessageViewModel.isPunishActive = false
        MessageViewModel.stopPunishTime()
        // A new LiveData holding -1 takes the place of the old one, and observers attached to the
        // old instance are not moved to it.
        MessageViewModel.countdownSeconds = MutableLiveData(-1)
        finish()
    }

    /**
     * The label and icon come from cameraOn. setOnClickListener replaces any earlier listener, so
     * calling this method again does not stack handlers.
     */
    private fun setupCameraButton() {
        VideoManager.apply {
            if (cameraOn) {
                binding.btnSetCamera.setTopDrawable(R.drawable.ic_camera_open)
            } else {
                binding.btnSetCamera.setTopDrawable(R.drawable.ic_camera_close)
            }
            binding.btnSetCamera.text = if (cameraOn) "摄像头已开" else "摄像头已关"
            binding.btnSetCamera.setOnClickListener { _ ->
                onCameraToggle()
            }
        }
    }

    private fun onCameraToggle() {
        // Only emceeType 0 may turn the camera off; null user info compares as not 0, so it is
        // blocked with the host message.
        val canCloseCamera = UserManager.getInstance().getUserInfo()?.emceeType == 0
        if (!canCloseCamera) {
            AppToast.show("你是主播，不可关闭摄像头")
            return
        }

        VideoManager.apply {
            // After every toggle, the camera follows cameraOn.
            cameraOn = !cameraOn
            setCameraEnabled(cameraOn)
            if (cameraOn) {
                binding.btnSetCamera.setTopDrawable(R.drawable.ic_camera_open)
            } else {
                binding.btnSetCamera.setTopDrawable(R.drawable.ic_camera_close)
            }
            binding.btnSetCamera.text = if (cameraOn) "摄像头已开" else "摄像头已关"
            refreshCloseViews()
        }
    }

    /**
     * 显示悬浮窗
     *
     * 启动悬浮窗服务并关闭当前页面。
     * 窗口不允许使用刘海屏区域时不启动悬浮窗。
     */
    fun showFloatingWindow() {
        try {
            // On API 28 and above, a window set to never use the cutout area returns here without
            // starting the service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attrs = window.attributes
                if (attrs.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    return
                }
            }
            ContextCompat.startForegroundService(
                this,
                Intent(
                    this,
                    FloatingWindowService::class.java
                )
            )
            // The activity finishes only after the service start call returns; any exception is
            // printed and leaves the screen open.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 启动画中画模式
     */
    fun startPiP() {
        // From API 26 the screen enters PiP with a 4:5 ratio; below that the call is ended
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder()
            params.setAspectRatio(Rational(4, 5))
            enterPictureInPictureMode(params.build())
        } else {
            hangUp()
        }
    }

    /**
     * 检查悬浮窗权限，已授权时进入画中画
     * 
     * @param guidance 未授权时是否显示引导对话框
     */
    @SuppressLint("ObsoleteSdkInt")
    fun checkOverlayPermission(guidance: Boolean) {
        // With overlay permission the screen goes to PiP. Without it, a guidance dialog whose
        // confirm button asks for the permission is shown only if guidance is true; otherwise
        // nothing happens.
        if (Settings.canDrawOverlays(this)) {
            startPiP()
            return
        }
        if (guidance) {
            XPopup.Builder(this)
                .asCustom(BasePermissionRefusedDialog(
                    context = this,
                    text = getString(R.string.open_overlay_window_hint),
                    iconRes = R.drawable.ic_overlay_permission,
                    button = getString(R.string.open),
                    onConfirm = { OverlayPermission.requestPermission(this) }))
                .show()
        }
    }

    /**
     * 销毁回调
     */
    override fun onDestroy() {
        Log.i("!!!!!", "onDestroy start")
        // Cancelling grabScope stops an unfinished grabHostAnswer sequence so it does not touch
        // the binding after destruction.
        giftView?.let { GiftManager.getInstance().release(this, it) }
        grabScope.cancel()
        Log.i("!!!!!", "onDestroy end")
        super.onDestroy()
    }

    /**
     * 返回键按下回调
     */
    override fun onBackPressed() {
        // Back never simply closes the call; it goes to PiP, or hangs up below API 26.
        startPiP()
    }

    /**
     * 画中画模式变化回调
     * 
     * @param isInPictureInPictureMode 是否处于画中画模式
     * @param newConfig 新配置
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // In PiP the controls and the small preview card are hidden; leaving PiP shows them again.
        if (isInPictureInPictureMode) {
            binding.clAllButton.isVisible = false
            binding.cvSmallPreview.isVisible = false
        } else {
            binding.clAllButton.isVisible = true
            binding.cvSmallPreview.isVisible = true
            // Leaving PiP while the activity is below STARTED means it is not visible, so the call
            // is ended.
            if (lifecycle.currentState < Lifecycle.State.STARTED) {
                hangUp()
            }
        }

    }

    /**
     * The same "2" is passed to createCalledRoom when the host answers a grab.
     */
    override val callMode: String = "2"

    /**
     * This is the wait-time panel that the grabbing user's countdown tick makes visible.
     */
    override val loadingView: View get() = binding.bllWaitTime

    /**
     * 处理开始按钮点击事件
     *
     * @param view 被点击的视图
     */
    private fun onSpeakerClick(view: View) {
        VideoManager.apply {
            // autoAnswered lets only the first tap bind the user to the room; later taps do
            // nothing.
            if (!autoAnswered) {
                autoAnswered = true
                bindUserToRoom()
            }
        }
    }

    /**
     * 处理挂机点击事件
     * 
     * @param view 被点击的视图
     */
    private fun onHangUpClick(view: View) {
        // The room id comes from the room response, then from callBean, and is null if both are
        // missing; the local hang-up runs whatever the request returns.
        viewModel.answerOrHangup(VideoManager.roomResponse?.roomId ?: callBean?.roomId, "", 2)
        hangUp()
    }

    /**
     * 切换按钮显示
     * 
     * @param view 被点击的视图
     */
    private fun onToggleButtons(view: View) {
        // A tap on the big preview shows or hides the whole control layer.
        val visible = binding.clAllButton.isVisible
        binding.clAllButton.isVisible = !visible
    }

    /**
     * 切换 FaceUnity 栏显示
     * 
     * @param view 被点击的视图
     */
    private fun onToggleFaceBar(view: View) {
        // The face bar and the bottom buttons flip together, so if they start in opposite states
        // only one of them shows at a time.
        binding.rlFaceBar.isVisible = !binding.rlFaceBar.isVisible
        binding.clBottomButton.isVisible = !binding.clBottomButton.isVisible
    }

    /**
     * 切换 FaceUnity 栏显示（备用方法）
     * 
     * @param view 被点击的视图
     */
    private fun onToggleFaceBar2(view: View) {
        binding.rlFaceBar.isVisible = !binding.rlFaceBar.isVisible
        binding.clBottomButton.isVisible = !binding.clBottomButton.isVisible
    }

    /**
     * 切换预览显示
     * 
     * @param view 被点击的视图
     */
    private fun onSwitchPreview(view: View) {
        VideoManager.apply {
            // Flipping isSwapped and binding the views again in the matching order is followed by
            // refreshCloseViews, because the masks also depend on isSwapped.
            if (isSwapped) {
                isSwapped = false
                startVideoViews(binding.smallPreview, binding.bigPreview)
            } else {
                isSwapped = true
                startVideoViews(binding.bigPreview, binding.smallPreview)
            }
            refreshCloseViews()
        }
    }

    /**
     * 翻转摄像头
     * 
     * @param view 被点击的视图
     */
    private fun onFlipCamera(view: View) {
        VideoManager.apply {
            // The camera in use and frontCameraOn are always flipped together, so they stay equal.
            if (frontCameraOn) {
                useFrontCamera(false)
                frontCameraOn = false
            } else {
                useFrontCamera(true)
                frontCameraOn = true
            }
        }
    }

    /**
     * 处理礼物点击事件
     * 
     * @param view 被点击的视图
     */
    private fun onGiftClick(view: View) {
        // The gift recipient is the call peer, or "" when there is no callBean, and the dialog
        // opens on the video-chat gift page.
        GiftManager.getInstance()
            .showRechargeDialog(
                this,
                MainScope(),
                callBean?.userId ?: "",
                BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                BuyDiamondDialogType.GIFT.type,
                this,
                null
            )
    }
}
