/*
 * Runs a one-to-one video call session as a singleton on top of BaseVgaManager, which supplies the
 * stream, room and call fields used here. A main-looper handler drives three timed jobs: an
 * unanswered-call timeout, a once-a-second purge of short-lived chat messages, and hiding the
 * video card. Connection callbacks schedule those jobs, load the user's avatar as a placeholder
 * camera image and auto-answer once, while a countdown timer reports remaining seconds to
 * listeners. onActivityDestroy is the single teardown point: it resets every flag, releases the
 * beauty-filter and stream resources and clears all pending handler messages.
 */
package app.message

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.domain.R
import app.domain.H5Routes
import audio.AudioPlayUtil as AccessPolicy
import app.ui.RequestLauncher
import app.user.CommonConfigManager
import app.user.UserManager
import app.user.WebNavigator
import com.bumptech.glide.Glide
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.extension.findSwitchCompat
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import im.zego.zegoexpress.constants.ZegoPublishChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

object VideoManager : BaseVgaManager() {

        /**
         * Returns the object itself, so callers can use instance-style access.
         */
        val instance: VideoManager get() = this

        // Constants
        const val checkTimeoutWhat = 1
        /**
         * The handler's message codes; each one picks one branch in
         * VideoManagerHandler.handleMessage.
         */
        const val cleanupMessageWhat = 2
        const val hideCardWhat = 3
        const val topGifUpdateEvent = "TOP_GIF_UPDATE"
        const val videoCardVisibleEvent = "VIDEO_CARD_VISIBLE"

        // State Flags
        var autoPublish = true
        var callAccepted = false
        var roomLoggedIn = false
        var videoStarted = false
        var peerJoined = false
        var recording = false
        var cameraOn = true
        var autoAnswered = false
        /**
         * Set to false by the hideCardWhat message and back to true only in onActivityDestroy.
         */
        var videoCardEnabled = true
        var frontCameraOn = true
        var beautyEnabled = true
        var floatWindowShown = false

        var currentStreamId: String? = ""
        var pendingRoomId: String? = ""

        var countDownTimer: CountDownTimer? = null
        var countdownTickListener: ((String) -> Unit)? = null
        var countdownFinishListener: (() -> Unit)? = null

        var pendingMessage: ImMessageInfo? = null
        /**
         * Shared with the handler's purge loop, which removes entries while holding lock.
         */
        val messageList: MutableList<ImMessageInfo> by lazy { arrayListOf() }

        private val lock = Any()
        val handler = VideoManagerHandler()

    override val isCaller: Boolean
        get() = true

    /**
     * Runs on the main looper, so its jobs run on the same thread as UI callbacks.
     */
    class VideoManagerHandler : Handler(Looper.getMainLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        override fun handleMessage(msg: Message) {
            val videoManager = instance

            when (msg.what) {
                checkTimeoutWhat -> {
                    // The timeout is ignored when the room has already been torn down, for example
                    // after onActivityDestroy set roomResponse to null.
                    if (videoManager.roomResponse != null) {
                        videoManager.callTimeOut()
                    }
                }

                cleanupMessageWhat -> {
                    synchronized(lock) {
                        // Drop messages older than five seconds
                        val size = messageList.size
                        // Walking from the last index down means removeAt never shifts an entry
                        // that has not been checked yet.
                        for (index in size - 1 downTo 0) {
                            if (messageList.size > index &&
                                System.currentTimeMillis() - messageList[index].msgTime >= 5000
                            ) {
                                messageList.removeAt(index)
                            }
                        }
                        // The purge re-arms itself every second until
                        // removeCallbacksAndMessages(null) in onActivityDestroy stops it.
                        sendEmptyMessageDelayed(cleanupMessageWhat, 1000L)
                        LiveEventBus.get<Any>(topGifUpdateEvent).post(true)
                    }
                }

                hideCardWhat -> {
                    videoCardEnabled = false
                    LiveEventBus.get<Any>(videoCardVisibleEvent).post(false)
                }
            }
        }
    }

    /**
     * Called when activity is destroyed.
     * @param preserveState If true, the user's guest flag is left unchanged
     */
    fun onActivityDestroy(preserveState: Boolean = false) {
        // While connected is true nothing is reset, and this includes the call made from hangUp.
        if (connected) {

            return
        }

        Log.i("!!!!!", "onActivityDestroy 111")
        cancelCountdown()
        roomLoggedIn = false
        pendingMessage = null

        // Reset access policy
        AccessPolicy.instance.reset()

        // Reset UserManager
        val userManager = UserManager.getInstance()
        userManager.setReportTargetId(null)
        floatWindowShown = false
        autoPublish = true

        streamId = ""
        roomResponse = null

        // Handle Guest
        if (!preserveState) {
            userManager.isGuest = false
        }

        callBean = null
        callAccepted = false
        pendingRoomId = ""
        peerJoined = false
        currentStreamId = ""
        recording = false
        streaming = false
        autoAnswered = false
        videoCardEnabled = true
        timedOut = false
        // With the chat list cleared, no stale message survives into the next call.
        setSpeakerOn(true)
        messageList.clear()

        Log.i("!!!!!", "onActivityDestroy 222")

        // Release Resources
        videoStarted = false
        // isCaller is fixed to true in this object, so this release branch always runs.
        if (isCaller) {
            if (cameraOn) {
                Log.i("!!!!!", "onActivityDestroy 333")
                faceunityManager.release {}
            } else {
                Log.i("!!!!!", "onActivityDestroy 444")
                faceunityManager.release {}
                faceunityManager.releaseOnUiThread()
            }
        }

        cameraOn = true

        Log.i("!!!!!", "onActivityDestroy 555")


        streamManager?.release()

        // Final cleanup
        frontCameraOn = true
        startTime = 0
        // This cancels a pending timeout, a pending hide-card and the purge loop in one call.
        handler.removeCallbacksAndMessages(null)

        Log.i("!!!!!", "onActivityDestroy 666")

    }

    override fun startPullStream(streamID: String) {
        super.startPullStream(streamID)
        // The call is marked as type 4 once the peer's stream is pulled.
        callBean?.type = 4
        // Removing the pending timeout means a call whose stream arrived is not ended by
        // callTimeOut 60 seconds later.
        handler.removeMessages(checkTimeoutWhat)
        handler.sendEmptyMessageDelayed(hideCardWhat, 60_000L)
    }

    override fun onCallConnected() {
        // With no room response there is nothing to configure, and the timeout and auto-answer
        // steps are skipped.
        if (roomResponse == null) return

        // Configure Camera
        streamManager?.useFrontCamera(true)
        streamManager?.enableCamera(cameraOn)
        streamManager?.muteMicrophone(false)

        // Start Timeouts based on type
        if (callBean?.type == 1) {
            handler.sendEmptyMessageDelayed(checkTimeoutWhat, 60_000L)
        }

        // Load Avatar for Dummy Capture
        scope.launch(Dispatchers.IO) {
            // Any failure in download, copy or apply is only printed, and the call carries on
            // without a placeholder image.
            try {
                val app = BaseApplication.instance
                val userInfo = UserManager.getInstance().userInfo
                val file = Glide.with(app)
                    .asFile()
                    .load(userInfo?.avatar)
                    .submit()
                    .get()

                // Each connection writes a new cache file named by the current millisecond, and
                // copyTo does not overwrite an existing file.
                val targetFile = File(app.cacheDir.absolutePath, "${System.currentTimeMillis()}.jpg")
                file.copyTo(targetFile)

                // Apply dummy capture on the main thread
                withContext(Dispatchers.Main) {
                    streamManager?.setDummyCaptureImagePath(
                        targetFile.toURI().toString(),
                        ZegoPublishChannel.MAIN
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Auto-Answer Logic
        if (callBean?.type != 2 && !autoAnswered) {
            autoAnswered = true
            bindUserToRoom()
        }
    }

    /** Ends the call from outside the call page: the server is told (type 2 = hang up), then teardown. */
    fun hangUp() {
        answerOrHangup(2)
        onActivityDestroy()
    }

    fun startCountdown(durationSeconds: Long) {
        // Cancelling first leaves countDownTimer null, so the check below always creates a fresh
        // timer for the new duration.
        cancelCountdown()
        // For example, 60 seconds becomes 60_000 ms and gives ticks one second apart.
        val duration = durationSeconds * 1000L
        if (countDownTimer == null) {
            countDownTimer = WarningCountDownTimer(duration)
        }
        countDownTimer?.start()
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /** Called when the 60-second wait for the other side ends unanswered. */
    fun setNoAnswerListener(listener: () -> Unit) {
        countdownFinishListener = listener
    }

    fun initFaceUnity(faceUnityEffectsView: FaceUnityEffectsView) = bindFaceUnityView(faceUnityEffectsView)

    /**
     * The beauty switch in the view is set from beautyEnabled, so it matches the current setting.
     */
    fun bindFaceUnityView(faceUnityEffectsView: FaceUnityEffectsView) {
        faceunityManager.initFaceUnityManager()
        faceunityManager.initView(faceUnityEffectsView)
        faceUnityEffectsView.findSwitchCompat().isChecked = beautyEnabled
    }

    fun requestRechargeOptions() {
        CommonConfigManager.fetchRechargeType { response ->
            if (response.nativePay == 1) {
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.VIDEO.type
                )
            } else {
                AppToast.show("钻石不足，请充值")
                WebNavigator.openWebPage(H5Routes.getXtyRechargeUrl())
            }
        }
    }

    fun reportVideo() {
        // Reports the current room id and stream id. A toast appears only when the response says
        // success, and nothing is shown otherwise.
        RequestLauncher.launch(
            scope = scope,
            block = {
                zegoRoomManager.videoReport(
                    VideoManager.instance.roomResponse?.roomId,
                    VideoManager.instance.streamId
                )
            },
            onSuccess = {
                if (it.isSuccess()) {
                    AppToast.show(BaseApplication.instance.getString(R.string.report_success))
                }
            }
        )
    }

    private class WarningCountDownTimer(totalMillis: Long) : CountDownTimer(totalMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 59_400 ms left shows as "（59s）".
            val seconds = (millisUntilFinished / 1000).toInt()
            countdownTickListener?.invoke("（${seconds}s）")
        }

        override fun onFinish() {
            // The session flags are reset before the listener runs, so the listener sees the call
            // as not started.
            videoStarted = false
            roomLoggedIn = false
            pendingMessage = null
            countdownFinishListener?.invoke()
            VideoManager.instance.setCameraEnabled(true)
            LiveEventBus.get<Any>("FLOAT_CANCEL_VIDEO_WARNING_NEW").post("")
            // The reference is cleared so the next startCountdown builds a new timer.
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }


}
