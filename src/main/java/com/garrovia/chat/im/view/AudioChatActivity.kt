/*
 * Runs the screen for a one-to-one audio call, outgoing or incoming, and keeps the call state on
 * the shared ProximityScreenManager instance rather than in the activity. initView copies the
 * intent's AudioVideoCallBean onto that instance and picks the calling or incoming layout;
 * initData creates the room unless the manager is paused. observeData subscribes to LiveEventBus
 * events that start the timer, show charge notices and end the call. Button clicks go through
 * onClick to the manager; endCall disables the controls, stops streaming and finishes after two
 * seconds. The call can also be handed to FloatingAudioWindowService, which closes this page.
 */
package com.garrovia.chat.im.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import app.message.ProximityScreenManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.show as setRoundImage
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.im.R
import com.garrovia.chat.im.databinding.AudioChatBinding
import com.garrovia.chat.im.databinding.ItemCallTipBinding
import com.garrovia.chat.im.service.FloatingAudioWindowService
import app.domain.H5Routes
import app.util.OverlayPermission as OverlayPermissionUtil
import app.util.ThrottleUtil
import app.image.ImageLoader
import app.image.ImageOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.user.CommonConfigManager
import app.user.UserManager
import app.user.WebNavigator
import permission.AppPermissionChecker
import audio.AudioPlayUtil as AccessPolicy
import app.topup.VideoChatRepository
import app.ui.dp2px
import app.ui.launchRequest
import widget.BlurTransform
import span.RouterClickableSpan as RouteClickSpan
import java.lang.reflect.Modifier

/**
 * 语音聊天页面
 */
@Route(path = "/audio/chat")
class AudioChatActivity : BaseActivity<AudioChatBinding>(), View.OnClickListener {

    /**
     * Created lazily, so it is built only the first time checkCanAnswer runs, when the answer
     * button is pressed.
     */
    private val callViewModel: VideoChatRepository by lazy {
        VideoChatRepository()
    }
    /**
     * New tips are inserted at index 0, so the list runs newest first; nothing in this class
     * removes entries.
     */
    var tipList = arrayListOf<ImMessageInfo>()
    /**
     * Holds the pending 15-second hide job, so each new tip can cancel it and restart the
     * countdown.
     */
    private var tipTimerJob: Job? = null
    /**
     * Set by a local hang-up or refusal; the cancel/timeout observer checks it so a later cancel
     * event neither rewrites the status text nor runs endCall again.
     */
    var callEnded = false


    override fun onPause() {
        super.onPause()
        ProximityScreenManager.instance.onActivityPause()
    }

    override fun onResume() {
        super.onResume()
        // connected is set to false before onActivityResume is called on the same instance.
        ProximityScreenManager.instance.connected = false
        ProximityScreenManager.instance.onActivityResume()
    }


    // 悬浮窗权限判断
    @SuppressLint("ObsoleteSdkInt")
    fun checkOverlayPermission(report: Boolean) {
        // If overlay permission is already granted, the call is handed to the floating window at
        // once.
        if (Settings.canDrawOverlays(this)) {
            openFloatingWindow()
            return
        }
        // Without permission, a dialog appears only when report is true, and its confirm button
        // requests the permission; with false the method does nothing.
        if (report) {
            val confirmDialog = BasePermissionRefusedDialog(
                this,
                getString(R.string.open_overlay_window_hint),
                R.drawable.ic_overlay_permission,
                getString(R.string.open),
                onConfirm = { OverlayPermissionUtil.requestPermission(this) }
            )
            com.lxj.xpopup.XPopup.Builder(this).asCustom(confirmDialog).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val packageName = packageName
        // If the package check fails, a toast is shown and the page finishes after one second,
        // returning before any call state is touched.
        if (!AppPermissionChecker.isValidPackage(packageName)) {
            AppToast.show("权限不足")
            MainScope().launch {
                delay(1000)
                finish()
            }
            return
        }

        // Stops the floating window service before this page takes over showing the call.
        stopService(Intent(this@AudioChatActivity, FloatingAudioWindowService::class.java))
        val callBean = intent.getParcelableExtra<AudioVideoCallBean>("INFO_KEY")
        val instance = ProximityScreenManager.instance

        // The bean is stored on the shared manager, and everything below reads it back from there.
        instance.callBean = callBean
        // A missing bean or an empty userId finishes the page before any view is set up.
        if (instance.callBean == null || instance.callBean?.userId.isNullOrEmpty()) {
            finish()
            return
        }
        val instance1 = UserManager.instance
        instance1.isHost = true
        instance1.setReportTargetId(instance.callBean?.userId)
        // 设置控件显示、隐藏
        if (instance.callBean?.type != 2) {
            // Any type other than 2 gets the calling layout with waiting text; type 2 gets the
            // incoming layout with answer and refuse. checkCanAnswer later sets type 3 and
            // switches to the calling layout.
            binding.llCalling.visibility = View.VISIBLE
            binding.llIncoming.visibility = View.GONE
            binding.chronometer.text = getString(R.string.calling_waiting)
        } else {
            binding.llCalling.visibility = View.GONE
            binding.llIncoming.visibility = View.VISIBLE
            binding.chronometer.text = instance.callBean?.callContent
        }


        // 设置页面显示
        binding.tvNickname.text = instance.callBean?.nickname
        ImageLoader.loadWithOptions(
            binding.ivBackground,
            instance.callBean?.faceUrl,
            ImageOptions.create().transform(BlurTransform())
        )
        ImageLoader.loadImage(binding.ivPortrait, instance.callBean?.faceUrl)
        // Sets the portrait again with a 20dp rounded corner after the plain loadImage call.
        binding.ivPortrait.setRoundImage(instance.callBean?.faceUrl, this.dp2px(20F))
        // When paused is set, the page is rebuilt from the manager: content, timer, mute and
        // speaker states, and a pending charge notice if locked. The flags are negated here
        // because onClick stores them negated.
        if (instance.paused) {
            updateCallContent()
            updateCallTimer()
            updateMuteState(!instance.proximityEnabled)
            updateSpeakerState(!instance.callActive)
            if (instance.locked) showChargeNotice(instance.streamId2)
        } else {
            // For a fresh call, only type 1 plays the ring sound through AccessPolicy.
            if (instance.callBean?.type == 1) AccessPolicy.instance.play(R.raw.call_ring)
        }

        // 设置控件事件
        binding.ivFloatWindow.setOnClickListener(this)
        binding.ivHangUp.setOnClickListener(this)
        binding.ivAnswer.setOnClickListener(this)
        binding.ivRefuse.setOnClickListener(this)
        binding.cbMute.setOnClickListener(this)
        binding.cbSpeaker.setOnClickListener(this)
        binding.layoutCharge.tvCharge.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)


        setupTipList()
    }



    override fun initData() {
        // A room is created only for a fresh call that is not finishing. Type 1 creates the
        // calling room and every other type the called room; the result arrives through
        // CREATE_ROOM_DATA.
        if (!ProximityScreenManager.instance.paused && !isFinishing) {
            val type = ProximityScreenManager.instance.callBean?.type
            if (type == 1) {
                ProximityScreenManager.instance.createCallingRoom("1")
            } else {
                ProximityScreenManager.instance.createCalledRoom("1")
            }
        }

    }


    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    /**
     * 语音通话时的暖心消息列表
     */
    private fun setupTipList() {
        binding.rvTipList.linear(RecyclerView.VERTICAL).setup {
            val layoutId = R.layout.item_call_tip
            // ImMessageInfo is bound to item_call_tip either way; interface types go through
            // addInterfaceType, and classes go into typePool.
            if (Modifier.isInterface(ImMessageInfo::class.java.modifiers)) {
                ImMessageInfo::class.java.addInterfaceType { layoutId }
            } else {
                typePool[ImMessageInfo::class.java] = { layoutId }
            }
            onBind {
                val tipMsgInfo = getModel<ImMessageInfo>()
                // The item binding is created once per view holder and cached in viewBinding for
                // later binds.
                val itemBinding = (viewBinding ?: ItemCallTipBinding.bind(itemView).also { viewBinding = it }) as ItemCallTipBinding
                val customBean = tipMsgInfo.customBean
                // Only routeType 1 items get their text set here; others are cleared.
                if (customBean?.routeType == 1) {
                    val text = customBean.title
                    val styledText = SpannableStringBuilder(text)
                    // Each router whose text occurs in the title gets a clickable span over its
                    // first occurrence only. Example: for the title "Tap here" and router text
                    // "here", indexOf gives 4 and the span covers 4 to 8.
                    customBean.routers?.forEach { router ->
                        router.text?.let { matchText ->
                            if (text.contains(matchText)) {
                                val startIndex = text.indexOf(matchText)
                                styledText.setSpan(RouteClickSpan(router.router, router.textColor), startIndex, startIndex + matchText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                    // LinkMovementMethod is needed so that the spans receive taps.
                    itemBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                    itemBinding.tvContent.text = styledText
                } else {
                    // Rows are recycled, so the text is cleared here or a previous item's text
                    // would stay visible.
                    itemBinding.tvContent.text = null
                }
            }
        }
    }

    override fun createBinding(): AudioChatBinding {
        return AudioChatBinding.inflate(layoutInflater)
    }

    override fun observeData() {

        // 接收暖心广播
        LiveEventBus.get<ImMessageInfo>("VIDEO_TIPS_MSG").observe(this) {
            // Each tip cancels the pending hide, goes to the top, refreshes the models, shows the
            // list and starts a new 15-second hide.
            tipTimerJob?.cancel()
            tipList.add(0, it)
            binding.rvTipList.models = tipList
            binding.rvTipList.visibility = View.VISIBLE
            hideTipListLater()
        }

        // 开启传感器
        ProximityScreenManager.instance.initSensors()

        // 接收支付结果
        LiveEventBus.get<Boolean>("DIALOG_PAY_RESULT").observeSticky(this) {
            // The subscription is sticky, so the latest pay result is delivered even if it was
            // posted earlier. false shows the charge notification and true hides it.
            binding.layoutCharge.clNotification.visibility = if (!it) View.VISIBLE else View.GONE
        }

        // 通话剩余时长提醒
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) {
            // The remaining-time text becomes the notice, and showChargeNotice also starts the
            // purchase flow.
            showChargeNotice(it)
        }

        // 退到后台时开启悬浮窗
        LiveEventBus.get<Boolean>("APP_BACKGROUND").observe(this) {
            // Going to the background switches to the floating window only if permission already
            // exists; no dialog is shown.
            if (it && Settings.canDrawOverlays(this)) openFloatingWindow()
        }

        // 跳转至其他界面时开启悬浮窗
        LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT").observe(this) {
            if (Settings.canDrawOverlays(this)) openFloatingWindow()
        }

        // 通话取消或超时
        LiveEventBus.get<String>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) {
            if (callEnded) return@observe
            val instance = ProximityScreenManager.instance
            // The event carries a room id and is ignored unless it matches roomResponse.roomId or
            // callBean.roomId.
            if ((it != instance.roomResponse?.roomId) && (it != instance.callBean?.roomId)) return@observe
            // An outgoing call (type 1) that never started streaming shows "no answer"; every
            // other case shows "call ended".
            if (instance.callBean?.type == 1 && !instance.streaming)
                binding.tvCallStatus.text = getString(R.string.call_no_answer)
            else {
                binding.tvCallStatus.text = getString(R.string.call_ended)
            }
            endCall()
        }

        // 对方充值状态
        LiveEventBus.get<Map<String?, Boolean>>("USER_IS_PAY").observeSticky(this) {
            val callBean = ProximityScreenManager.instance
            // The sticky map is keyed by user id. true for the peer replaces the nickname with a
            // recharging notice; otherwise targetNickname is restored, which is null before the
            // room exists.
            if (it[callBean.callBean?.userId] == true) {
                binding.tvNickname.text = "对方正在充值中..."
            } else {
                binding.tvNickname.text = callBean.roomResponse?.targetNickname
            }
        }

        // 创建房间
        LiveEventBus.get<ApiResponse<Any>>("CREATE_ROOM_DATA").observe(this) {
            if (it.isSuccess) {
                updateCallContent()
                binding.tvNickname.text = ProximityScreenManager.instance.roomResponse?.targetNickname
            } else {
                // 1995：余额不足
                if (it.code != 1995) {
                    // Any failure other than code 1995 closes the page; 1995 shows the charge
                    // notice with the server message instead.
                    finish()
                } else {
                    showChargeNotice(it.msg)
                }
            }
        }

        // 新增流回调
        LiveEventBus.get<String>("ADD_STREAM_DATA").observe(this) {
            // A new stream starts the timer only if the manager reports that streaming is on.
            updateCallTimer()
        }

        // 退出房间
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            // The status text changes only for true when the call was not ended locally, but
            // endCall runs in every case.
            if (it && !callEnded) {
                binding.tvCallStatus.text = getString(R.string.call_ended)
            }
            endCall()
        }

        // 呼叫超时
        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) { endCall() }

        // 拒绝接听
        LiveEventBus.get<ApiResponse<Any>>("REFUSE_ANSWER_DATA").observe(this) { item ->
            if (item.isSuccess) {
                // After a successful refusal the page stays two seconds to show the status; a
                // failed refusal closes it at once.
                binding.root.postDelayed({ finish() }, 2000)
            } else {
                finish()
            }
        }
    }

    /**
     * Local hang-up path: it reports status 2, sets callEnded so later cancel events are ignored,
     * shows the hung-up text and then calls endCall.
     */
    private fun continueCall() {
        val callBean = ProximityScreenManager.instance
        callBean.updateCallStatus(2)
        callEnded = true
        binding.ivHangUp.isEnabled = false
        binding.tvCallStatus.text = getString(R.string.call_hung_up)
        endCall()
    }

    /**
     * Every caller in this class uses the default exitPage, so each call posts a finish two
     * seconds later on the root view's handler; onDestroy removes those callbacks.
     */
    private fun endCall(exitPage: Boolean = true) {
        binding.ivFloatWindow.isEnabled = false
        binding.ivHangUp.isEnabled = false
        binding.cbMute.isEnabled = false
        binding.cbSpeaker.isEnabled = false

        binding.cbMute.isEnabled = false
        binding.ivRefuse.isEnabled = false
        binding.ivAnswer.isEnabled = false


        binding.chronometer.stop()

        ProximityScreenManager.instance.stopStreaming()

        // 延时退出页面
        if (exitPage) binding.root.postDelayed({ finish() }, 2000)
    }

    override fun onClick(v: View?) {
        // When tryAcquire returns true the click is dropped.
        if (ThrottleUtil.tryAcquire()) return

        when (v) {
            binding.ivFloatWindow -> {
                checkOverlayPermission(true)
            }

            binding.tvRecharge, binding.layoutCharge.tvCharge -> {
                // When nativePay is 1 the native diamond dialog opens; any other value opens the
                // web recharge page.
                CommonConfigManager.fetchRechargeType() {
                    if (it.nativePay == 1){
                        BuyDiamondListDialog.show(
                            2,
                            BuyDiamondDialogFrontPage.AUDIO_CHAR_GO.frontPage,
                            BuyDiamondDialogType.AUDIO.type
                        )
                    }else{
                        WebNavigator.openWebPage(
                            H5Routes.getRechargeUrl()
                        )
                    }
                }
            }

            binding.ivAnswer -> {
                // An empty room id is sent when no room response exists yet.
                checkCanAnswer(ProximityScreenManager.instance.roomResponse?.roomId ?: "")
            }

            binding.ivRefuse -> {
                // callEnded is set before the refusal is sent; the result arrives through
                // REFUSE_ANSWER_DATA.
                callEnded = true
                binding.ivFloatWindow.isEnabled = false
                ProximityScreenManager.instance.updateCallStatus(2)
                ProximityScreenManager.instance.refuseCall()
            }

            binding.cbMute -> {
                // The box's checked state after the click is stored negated in proximityEnabled
                // and passed to updateMuteState, which may reset isChecked.
                ProximityScreenManager.instance.proximityEnabled = !binding.cbMute.isChecked
                updateMuteState(binding.cbMute.isChecked)

            }

            binding.cbSpeaker -> {
                // Same pattern as mute: the negated checked state goes into callActive and
                // updateSpeakerState sets the speaker and the box.
                ProximityScreenManager.instance.callActive = !binding.cbSpeaker.isChecked
                updateSpeakerState(binding.cbSpeaker.isChecked)
            }
            binding.ivHangUp -> {
                val isStreaming = ProximityScreenManager.instance.streaming
                // While streaming, the user confirms in a dialog first; otherwise the call is hung
                // up right away.
                if (isStreaming) {
                    // 弹窗询问是否结束通话
                    BaseDialog.show(
                        this,
                        "",
                        getString(R.string.hang_up_confirm, ProximityScreenManager.instance.callBean?.nickname),
                        getString(R.string.hand_up),
                        getString(R.string.continue_audio_call),
                        true,
                        onConfirm = { continueCall() }
                    )
                } else {
                    continueCall()
                }
            }
        }
    }

    override fun onDestroy() {
        BuyDiamondListDialog.dismissCurrent()
        tipTimerJob?.cancel()
        // Removes the delayed finish calls posted by endCall and the refusal handler before the
        // manager is told about the destroy.
        binding.root.handler?.removeCallbacksAndMessages(null)
        ProximityScreenManager.instance.onActivityDestroy()
        super.onDestroy()
    }

    /**
     * 15秒后隐藏暖心消息列表
     */
    private fun hideTipListLater() {
        // Runs on MainScope instead of the lifecycle scope, so only the cancel in onDestroy or a
        // new tip stops it.
        tipTimerJob = MainScope().launch {
            delay(15000)
            binding.rvTipList.visibility = View.GONE
        }
    }

    /**
     * 接听前校验是否可以接听
     *
     * @param roomId
     */
    private fun checkCanAnswer(roomId: String) {
        // Success switches the call to type 3, shows the calling layout, reports status 1 and
        // answers. Code 1995 shows a low-balance notice, and any other failure does nothing.
        lifecycleScope.launchRequest({ callViewModel.checkCallCall(roomId) }, { result: ApiResponse<Any> ->
            if (result.isSuccess) {
                val instance = ProximityScreenManager.instance
                instance.callBean?.type = 3
                binding.llCalling.visibility = View.VISIBLE
                binding.llIncoming.visibility = View.GONE
                instance.updateCallStatus(1)
                instance.answerCall()
            } else {
                // 余额不足
                if (result.code == 1995) {
                    showChargeNotice("余额不足，充值后可以与TA通话哦～")
                }
            }
        })
    }

    /**
     * 开启悬浮窗
     */
    private fun openFloatingWindow() {
        try {
            val instance = UserManager.instance
            // isHost is set before the window check, so it is set even when the method returns
            // early.
            instance.isHost = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, a window whose cutout mode is NEVER returns without
                // starting the service, and the page stays open.
                if (window.attributes.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER) {
                    return
                }
            }
            // Starts the floating window as a foreground service and closes this page; any
            // exception is only printed.
            ContextCompat.startForegroundService(this, Intent(this, FloatingAudioWindowService::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示充值提示
     */
    private fun showChargeNotice(streamId2: String?) {
        // 有提示内容时更新文案
        if (!streamId2.isNullOrEmpty()) {
            // The parameter holds the notice text; null or empty keeps the current text, but the
            // notice is still shown and the purchase flow still starts.
            binding.layoutCharge.tvNotification.text = streamId2
        }
        binding.layoutCharge.clNotification.visibility = View.VISIBLE
        CommonConfigManager.fetchRechargeType() {
            if (it.nativePay == 1){
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.AUDIO_CHAR_GO.frontPage,
                    BuyDiamondDialogType.AUDIO.type
                )
            }else{
                AppToast.show("钻石不足，请充值")
                WebNavigator.openWebPage(
                    H5Routes.getRechargeUrl()
                )
            }
        }
        // 标记已经show过了
        val instance = ProximityScreenManager.instance
        // Clears the pending notice on the manager so a rebuilt page does not show it again from
        // initView.
        instance.streamId2 = ""
        instance.locked = false
    }

    private fun updateMuteState(mute: Boolean) {
        // true mutes the mic, shows the mic_on text and unchecks the box; false does the opposite.
        if (mute) {
            binding.cbMute.text = getString(R.string.mic_on)
            ProximityScreenManager.instance.setMicMuted(true)
            binding.cbMute.isChecked = false
        } else {
            ProximityScreenManager.instance.setMicMuted(false)
            binding.cbMute.text = getString(R.string.mic_off)
            binding.cbMute.isChecked = true
        }
    }

    private fun updateSpeakerState(mute: Boolean) {
        // true turns the speaker off and unchecks the box; false turns it on and checks it.
        if (mute) {
            ProximityScreenManager.instance.setSpeakerOn(false)
            binding.cbSpeaker.text = getString(R.string.speaker_off)
            binding.cbSpeaker.isChecked = false

        } else {
            ProximityScreenManager.instance.setSpeakerOn(true)
            binding.cbSpeaker.text = getString(R.string.speaker_on)
            binding.cbSpeaker.isChecked = true
        }
    }


    private fun updateCallContent() {
        val roomResponse = ProximityScreenManager.instance.roomResponse
        // Does nothing until the room response exists.
        if (roomResponse != null) {
            binding.tvCallContent.text = roomResponse.callContent
        }
    }

    private fun updateCallTimer() {
        val instance = ProximityScreenManager.instance
        if(instance.streaming) {
            binding.llCalling.visibility = View.VISIBLE
            binding.llIncoming.visibility = View.GONE
            // The chronometer counts from the manager's startTime rather than from now, so a
            // rebuilt page shows the full call duration.
            binding.chronometer.base = instance.startTime
            binding.chronometer.start()
        }
    }


    /**
     * Back presses are ignored; the page closes only through hang-up, refusal, the floating window
     * or call events.
     */
    override fun onBackPressed() {
        // 禁用返回键，不处理返回事件
    }


}
