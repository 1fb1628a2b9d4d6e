/*
 * Runs the voice-call screen: it hands the incoming call bean and this screen's view model to
 * ProximityScreenManager, wires the call buttons, avatars and names, and reacts to call events
 * that arrive on LiveEventBus keys registered in registerLiveEvents. A CREATE_ROOM_DATA event
 * starts the manager timer, and an ADD_STREAM_DATA event cancels it, swaps the pending views for
 * the in-call views and starts the call timer. The inherited countdown callbacks switch on
 * getCallRole() to update pending text or transfer dialogs. Back press and the follow button
 * shrink the screen into picture-in-picture, while endCall may open the comment page, stops the
 * stream, resets shared MessageViewModel state and finishes. The proximity sensor is registered
 * only between onResume and onPause.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.R
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.extension.setCallMic as initMicButton
import com.garrovia.chat.common.extension.setCallSpeaker as initSpeakerButton
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.extension.setTextColorRes
import com.garrovia.chat.common.extension.setDrawableTop
import com.garrovia.chat.common.extension.refreshCallMic as toggleMicButton
import com.garrovia.chat.common.extension.refreshCallSpeaker as toggleSpeakerButton
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.view.GiftView
import app.user.CommonConfigManager
import app.user.GiftManager
import app.user.UserManager
import app.message.MessageViewModel
import app.message.MicRole
import app.message.ProximityScreenManager
import app.route.Router
import app.binding2.ProfileBinding
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.util.OverlayPermission
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/message/voice")
class MessageVoiceActivity : BaseCallActivity<ProfileBinding>() {

    /**
     * This instance becomes ProximityScreenManager.listener in initView and sends the hang-up
     * request; members called on MessageViewModel itself are shared state, separate from this
     * instance.
     */
    private val callViewModel: MessageViewModel by viewModels()

    /**
     * Created on the first big-gift event, then reused for later gifts; it stays null if no gift
     * arrives, and onDestroy releases it only when it exists.
     */
    private var callGiftView: GiftView? = null

    /**
     * Takes over the call for the message's sender: it stops the countdown, re-inits mic and
     * speaker, waits one second, then stores a new bean built from the message's customBean and
     * creates the called room. It runs in lifecycleScope, so if the activity is destroyed during
     * the delay the bean and room are never set.
     */
    override var grabHostAnswer: (ImMessageInfo) -> Unit = { info  ->
        lifecycleScope.launch {
            countdownHelper.cancelTimer()
            binding.tvPending.visibility = View.GONE
            binding.btnSetMic.initMicButton(ProximityScreenManager)
            binding.btnSetSpeker.initSpeakerButton(ProximityScreenManager)
            delay(1000)
            val tempCallBean = AudioVideoCallBean(
                3,
                info.userId,
                info.customBean?.roomId,
                info.customBean?.faceUrl,
                info.customBean?.nickName,
                callContent = info.customBean?.callContent
            )
            ProximityScreenManager.callBean = tempCallBean
            // "1" is the same string callMode returns.
            ProximityScreenManager.createCalledRoom("1")
            // The peer avatar and name are replaced with the new bean's values; the pending views
            // keep the original caller.
            binding.ivHead.setCallAvatarState(tempCallBean.faceUrl)
            binding.tvUserName.text = tempCallBean.nickname
        }
    }

    /**
     * BE_GRAB forwards the time to whichever of the three transfer dialogs are currently non-null;
     * HOST and GRAB_USER only change labels; any other role ignores the tick.
     */
    override var onCountdownTick: (String) -> Unit = { formattedTime  ->
        when(getCallRole()){
            MicRole.BE_GRAB -> {
                binding.apply {

                    val dialog = waitTransferDialog
                    if (dialog != null) {
                        dialog.updateCountdown(formattedTime)
                    }

                    val callDialog = waitTransferCallDialog
                    if (callDialog != null) {
                        callDialog.updateCountdown(formattedTime)
                    }

                    val paymentDialog = waitTransferPaymentDialog
                    if (paymentDialog != null) {
                        paymentDialog.showPaymentTimeLeft(formattedTime)
                    }

                }
            }
            MicRole.HOST -> {

                binding.tvPending.visibility = View.VISIBLE
                binding.tvPending.text = "有人在插单"
            }
            MicRole.GRAB_USER -> {
                binding.bllWaitTime.visibility = View.VISIBLE
                binding.tvPending.text = "插单中不可取消"
                // The ClickSpan is given the highlight colour and formattedTime with an empty
                // click block, so tapping the span does nothing. For "00:30" the label reads the
                // prefix followed by 00:30.
                binding.tvWaitTime.setClickableSpans("等待倒计时："+formattedTime,false,ClickSpan(getColorCompat(R.color.wait_time_highlight),formattedTime){

                })
            }
            else -> {}
        }

    }

    /**
     * When the countdown ends, BE_GRAB ends the call outright and HOST only hides the pending
     * notice; other roles are untouched.
     */
    override var onCountdownFinish : () -> Unit = {
        when(getCallRole()){
            MicRole.HOST -> {
                binding.tvPending.visibility = View.GONE
            }
            MicRole.BE_GRAB ->{
                endCall()
            }
            else -> {}
        }
    }



    override fun createBinding(): ProfileBinding {
        return ProfileBinding.inflate(layoutInflater)


    }


    /**
     * The timer is cancelled and then nulled so a later onAddStream finds nothing to cancel; the
     * mic and speaker buttons are redrawn from the manager's current state.
     */
    override fun handleStatusFour() {
        val manager = ProximityScreenManager
        val dialog = manager.timer
        if (dialog != null) {
            dialog.cancel()
        }
        manager.timer = null
        binding.btnSetMic.toggleMicButton(manager)
        binding.btnSetSpeker.toggleSpeakerButton(manager)
        binding.tvPending.visibility = View.GONE
    }

    override fun startGrabUser() {
        binding.clInsertOrder.visibility = View.VISIBLE
    }

    /**
     * From API 28 on, a window whose cutout mode is NEVER returns at once and starts nothing.
     * Otherwise it starts FloatingWindowService in the foreground and finishes; if starting
     * throws, the trace is printed and the activity stays open.
     */
    fun startFloatingWindowService() {
        try {
            // 检查是否在刘海屏模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cutoutMode = window.attributes.layoutInDisplayCutoutMode
                if (cutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    return
                }
            }
            // 启动服务
            ContextCompat.startForegroundService(this, Intent(this, FloatingWindowService::class.java))
            finish()
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }
    /**
     * With overlay permission granted, it goes straight to picture-in-picture. Without it, it
     * shows a dialog whose confirm opens the overlay settings, or does nothing when
     * showPermissionDialog is false.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun checkOverlayPermission(showPermissionDialog: Boolean) {
        if (!Settings.canDrawOverlays(this)) {
            if (showPermissionDialog) {
                com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(
                        BasePermissionRefusedDialog(
                            context = this,
                            text = getString(R.string.open_overlay_window_hint),
                            iconRes = R.mipmap.ic_overlay_permission,
                            button = getString(R.string.open),
                            onConfirm = { OverlayPermission.openOverlaySettings(this) }
                        )
                    ).show()
            }
        }
        else {
            enterPipMode()
        }
    }

    /**
     * Picture-in-picture needs API 26, so older devices end the call instead. The window uses a
     * 4:5 width-to-height ratio.
     */
    fun enterPipMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            endCall()
            return
        }
        val pictureInPictureParams = PictureInPictureParams.Builder()
            .setAspectRatio(Rational(4, 5))
            .build()
        enterPictureInPictureMode(pictureInPictureParams)

    }


    /**
     * Each formattedTime emission writes the text and shows the call image, even for the empty
     * string that endCall sets.
     */
    private fun onAddStreamText(text: String?) {
        binding.followCountText.text = text
        binding.ivCallImg.visibility = View.VISIBLE
    }

    /**
     * The button row is hidden while in picture-in-picture. On leaving it, a lifecycle below
     * STARTED means the small window was closed rather than expanded, so the call is ended.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode){
            binding.clAllButton.visibility = View.GONE
        }else{
            binding.clAllButton.visibility = View.VISIBLE
            val state = lifecycle.currentState
            if (state < Lifecycle.State.STARTED)
                endCall()
        }
    }


    /**
     * Marks the current user as host, and makes the manager's finish callback end the call and
     * then show its toast.
     */
    override fun initData() {
        super.initData()
        UserManager.getInstance().isHost = true
        val manager = ProximityScreenManager
        manager.finishListener = {
            endCall()
            AppToast.show("无人接听")
        }
        manager.initSensors()
    }


    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    /**
     * Keeps the screen on for the whole call. The call bean and listener must reach the manager
     * before any button is clicked, because the handlers below read manager state.
     */
    override fun initView() {
        super.initView()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE is added only once the config arrives and only when recordSwitch is false,
        // so capture is possible until then; nothing here clears it.
        CommonConfigManager.requestAppConfig{ appConfig ->
            if (!appConfig.recordSwitch) {
                // 录屏开关关闭，阻止录屏
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        val manager = ProximityScreenManager
        manager.callBean = callBean
        manager.listener = callViewModel
        binding.apply {
            startButton.setOnClickListener {
                manager.bindUserToRoom()
            }
            editButton.setOnClickListener {

                // The room id prefers the created room's id and falls back to the incoming bean's;
                // either may be null. The call ends locally right after the request is sent.
                callViewModel.answerOrHangup(manager.roomResponse?.roomId ?: callBean?.roomId,"",2)
                endCall()
            }

            nameText.setOnClickListener {
                // Opens the diamond dialog for gifting the peer; a missing bean passes an empty
                // user id.
                GiftManager.getInstance()
                    .showBuyDiamondDialog(this@MessageVoiceActivity,
                    MainScope(),
                    callBean?.userId ?: "",
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.GIFT.type,this@MessageVoiceActivity,
                    null
                )
            }

            // Pending views and in-call views are both filled now; onAddStream later decides which
            // are visible.
            ivHeadPending.setCallAvatarState(callBean?.faceUrl)
            tvUserNamePending.text = callBean?.nickname
            ivHead.setCallAvatarState(callBean?.faceUrl)
            tvUserName.text = callBean?.nickname
            ivMyHead.setCallAvatarState(UserManager.getInstance().userInfo?.avatar)
            tvMyUserName.text = UserManager.getInstance().userInfo?.nickname
            followButton.setOnClickListener {
                //小窗显示
                enterPipMode()
            }


        }
        binding.btnSetMic.initMicButton(manager)
        binding.btnSetSpeker.initSpeakerButton(manager)
    }

    override val callMode: String get() {
        return "1"
    }


    /**
     * Any CREATE_ROOM_DATA event starts the manager timer with 60, whatever the response holds;
     * onAddStream cancels it.
     */
    private fun onCreateRoomResponse(response: ApiResponse<CreateRoomResponse?>?) {
        val manager = ProximityScreenManager
        manager.startTimer(60L)
    }

    /**
     * The start button is hidden on every PUSH_STREAM_DATA event, whatever the success value.
     */
    private fun onPushStream(success: Boolean?) {
        binding.startButton.visibility = View.GONE
    }

    /**
     * The peer's stream has arrived: the room timer is cancelled and cleared, the pending avatar
     * and name give way to both parties' views, waiting-payment UI is hidden, and the countdown
     * restarts before the call timer starts.
     */
    private fun onAddStream(error: String?) {
        val manager = ProximityScreenManager
        manager.timer?.cancel()
        manager.timer = null
        binding.apply {

            tvPending.visibility = View.GONE
            ivHeadPending.visibility = View.GONE
            tvUserNamePending.visibility = View.GONE
            ivHead.visibility = View.VISIBLE
            tvUserName.visibility = View.VISIBLE
            ivMyHead.visibility = View.VISIBLE
            tvMyUserName.visibility = View.VISIBLE
            showWaitingPaying(false)
            MessageViewModel.restartCountDown()
            MessageViewModel.startCallTimer()
        }
    }

    /**
     * A call already finished only stops the proximity handling; otherwise the call ends. After
     * that, a toast appears only for the user's own type-6 message with subtype 3 or 5, each with
     * its own hint; any other combination shows nothing.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun onImCallCancel(messageInfo: ImMessageInfo) {

        if (isCallFinished()){
            ProximityScreenManager.stopProximity(true)
        }
        else endCall()

        if (messageInfo.customBean?.type == 6) {
            if (messageInfo.customBean?.subtype == 3) {
                if (messageInfo.isSelf) {
                    val str = BaseApplication.instance.getString(R.string.call_order_timeout_hint)
                    AppToast.show(str)
                }
            }
            else if (messageInfo.customBean?.subtype == 5) {
                if (messageInfo.isSelf) {
                    val str = BaseApplication.instance.getString(R.string.call_order_no_answer_hint)
                    AppToast.show(str)
                }
            }
        }
    }

    /**
     * The isCallFinished check keeps a repeated exit event, or one after a local hang-up, from
     * ending twice or showing the toast again.
     */
    private fun handleExitRoom(playEnd: Boolean?) {
        if (!isCallFinished()) {
            endCall()
            AppToast.show("对方已挂断，通话结束")
        }
    }

    /**
     * This event needs a non-null customBean; a message without one throws on the svga reads.
     */
    private fun handleBigGift(info: ImMessageInfo) {
        if (callGiftView == null) {
            callGiftView = GiftManager.getInstance().createGiftView(this, null,this)
        }
        GiftManager.getInstance().playGiftSvga(
            callGiftView,
            info.customBean!!.svga,
            info.customBean!!.svgaLevel
        )
    }

    /**
     * The punishment targets this user only when customBean's userId equals the current user id.
     * Then the mic is muted and its button hidden, and the punish timer starts with the given
     * duration, which may be null.
     */
    private fun handleVoicePunish(messageInfo: ImMessageInfo) {
        val nForAudio = if (messageInfo.customBean?.userId == UserManager.getInstance().userId) {
            true
        } else {
            false
        }
        MessageViewModel.isPunishActive = nForAudio
        if(MessageViewModel.isPunishActive) {
            ProximityScreenManager.setMicMuted(true)
            binding.btnSetMic.visibility = View.GONE
            MessageViewModel.startPunishTime(this, messageInfo.customBean?.duration?.toInt())
        }

        // Each "%s" in the content becomes "你" when this user is punished, otherwise "对方"; the
        // dialog has no cancel button.
        var punishName = if(MessageViewModel.isPunishActive) "你" else "对方"
        var content = messageInfo.customBean?.content ?: ""
        content = content.replace("%s",punishName)
        BaseDialog.show(
            this,
            content = content,
            showCancel = false
        )
    }

    /**
     * Zero and positive values show the seconds left. Any negative value hides the label, stops
     * the timer and, if this user was punished, restores the mic button and unmutes. A null value
     * throws.
     */
    private fun onPunishTimeChanged(timeLeft: Int?) {
        if (timeLeft!! >= 0) binding.tvPunishTime.apply {
            visibility = View.VISIBLE
            text = "惩罚倒计时 $timeLeft 秒"
        }
        else {
            binding.tvPunishTime.visibility = View.GONE
            MessageViewModel.stopPunishTime()
            if (MessageViewModel.isPunishActive) {
                binding.btnSetMic.setDrawableTop(R.mipmap.ic_mic_on)
                binding.btnSetMic.text = "麦克风已开"
                ProximityScreenManager.setMicMuted(false)
                binding.btnSetMic.visibility = View.VISIBLE
            }

        }
    }


    override fun onDestroy() {
        Log.i("!!!!!","onDestroy start")
        // The gift view is released before super.onDestroy.
        callGiftView?.let {
            GiftManager.getInstance().releaseGiftView(this, it)
        }
        Log.i("!!!!!","onDestroy end")
        super.onDestroy()
    }

    /**
     * The sensor is active only while resumed, so it is off in picture-in-picture, where the
     * activity is paused.
     */
    override fun onResume() {
        super.onResume()
        ProximityScreenManager.registerSensor()
    }

    override fun onPause() {
        super.onPause()
        ProximityScreenManager.unregisterSensor()
    }

    /**
     * Back never finishes directly and super is not called: it enters picture-in-picture, or ends
     * the call below API 26.
     */
    override fun onBackPressed() {
        enterPipMode()
    }

    /**
     * Every observer is tied to this activity's lifecycle, so all of them stop when it is
     * destroyed.
     */
    override fun registerLiveEvents() {
        super.registerLiveEvents()

        LiveEventBus.get<ImMessageInfo>("IM_CALL_CANCEL_OR_TIMEOUT")
            .observe(this) { messageInfo ->
                onImCallCancel(messageInfo)

            }

        LiveEventBus.get<ApiResponse<CreateRoomResponse?>?>("CREATE_ROOM_DATA")
            .observe(this
            ) { response ->
                onCreateRoomResponse(response)
            }

        LiveEventBus.get<Boolean>("PUSH_STREAM_DATA").observe(
            this
        ) { success ->
            onPushStream(success)
        }

        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(
            this
        ) { error ->
            onAddStream(error)
        }

        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(
            this
        ) { playEnd ->
            handleExitRoom(playEnd)

        }


        LiveEventBus.get("IM_RECEIVE_BIG_GIFT", ImMessageInfo::class.java)
            .observe(this) { info ->
                handleBigGift(info)
            }

        LiveEventBus.get<ImMessageInfo>("VOICE_PUNISH_MSG").observe(this) { messageInfo ->
            handleVoicePunish(messageInfo)
        }

        // countdownSeconds is a replaceable var, so this observer stays on whichever LiveData
        // instance exists when registration runs.
        MessageViewModel.countdownSeconds.observe(this) {
            onPunishTimeChanged(it)
        }

        MessageViewModel.formattedTime.observe(this) {
            onAddStreamText(it)
        }
    }

    /**
     * The same wait-time bar that GRAB_USER ticks make visible.
     */
    override val loadingView: View get() {
        return binding.bllWaitTime
    }

    /**
     * The base cleanup runs first. The comment page opens only when tvPending is not showing, with
     * an empty room id if no room was created.
     */
    override fun endCall() {
        super.endCall()
        if (binding.tvPending.visibility != View.VISIBLE){

            //发起评论
            val response = ProximityScreenManager.roomResponse
            Router.navigateWithString("/message/comment", response?.roomId ?: "")
        }

        // Shared MessageViewModel state is reset here so the next call starts from the countdown's
        // initial state, an empty time text and no active or paused punishment.
        ProximityScreenManager.stopStream()
        MessageViewModel.restartCountDown()
        MessageViewModel.formattedTime.value = ""
        MessageViewModel.stopPunishTime()
        MessageViewModel.isPunishPaused = false
        MessageViewModel.isPunishActive = false
        // This swaps in a new LiveData holding -1 rather than setting a value, so observers of the
        // old instance never receive the -1; the next screen's registerLiveEvents observes the new
        // one.
        MessageViewModel.countdownSeconds = MutableLiveData(-1)

        // Finishing comes last, after the stream is stopped and the state is reset.
        finish()
    }


}
