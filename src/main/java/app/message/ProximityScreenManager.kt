/*
 * Runs the callee side of a call on top of BaseVgaManager. While the phone is held near, a
 * proximity wake lock blanks the screen. Type-1 calls get a one-minute no-answer timeout, there is
 * an optional per-second countdown, and all call state is reset when the page ends. initSensors
 * must run before registerSensor, since it stores the sensor manager, sensor and wake lock. The
 * activity lifecycle methods map onto register, unregister and stop.
 */
package app.message

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.util.Log
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.util.AppToast
import app.user.CommonConfigManager
import app.user.UserManager
import app.user.WebNavigator
import app.domain.H5Routes
import audio.AudioPlayUtil as AccessPolicy

/**
 * 开启距离屏幕息屏逻辑管理类
 */
object ProximityScreenManager : BaseVgaManager(), SensorEventListener {
    val instance: ProximityScreenManager get() = this
    /**
     * A pulled stream means the call is live, so the bean type becomes 4 and the pending no-answer
     * timeout is cancelled before publishing starts.
     */
    override fun startPullStream(streamID: String) {
        super.startPullStream(streamID)
        callBean?.let { it.type = 4 }
        handler.removeMessages(messageId)
        streamManager?.startPublishing(streamId)
        streamManager?.setPlayVolume(streamId, 100)
    }

    val messageId: Int
        get() {
            return MESSAGE_TIMEOUT
        }

    /**
     * The fetched recharge config picks the path: nativePay equal to 1 opens the in-app diamond
     * dialog, and any other value shows a toast and opens the recharge web page.
     */
    fun showRechargeDialog() {
        CommonConfigManager.fetchRechargeType {
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.AUDIO_CHAR_GO.frontPage,
                    BuyDiamondDialogType.AUDIO.type
                )
            } else {
                AppToast.show("钻石不足，请充值")
                WebNavigator.openWebPage(H5Routes.getRechargeUrl())
            }
        }
    }

    override fun onCallConnected() {
        streamManager?.enableCamera(false)

        // Without a room response there is nothing to time out or bind, so handling stops after
        // the camera is turned off.
        if (roomResponse == null) return
        val type = callBean?.let { it.type }
        if (type == 1) {
            // The timeout is 30 * 2 * 1000 = 60000 ms; startPullStream or stopProximity removes it
            // earlier.
            handler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, (30 * 2 * 1000).toLong())
        }
        bindUserToRoom()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override val isCaller = false

    @SuppressLint("InvalidWakeLockTag")
    fun initSensors() {
        val mContext = BaseApplication.instance
        // 获取距离传感器开启息屏功能
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        // 电量管理
        powerManager = mContext.getSystemService(Context.POWER_SERVICE) as? PowerManager

        // While held, this lock turns the screen off when the sensor reports near; onSensorChanged
        // acquires and releases it.
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "powerManager")
    }

    /**
     * Resets every piece of call state to its idle value, but only while connected is false, and
     * otherwise does nothing. Passing keepHost as true leaves the user's host flag untouched.
     */
    fun stopProximity(keepHost: Boolean = false) {
        if (!connected) {
            AccessPolicy.instance.stopAllStreams()
            wakeLock?.takeIf { it.isHeld }?.release()
            sensorManager?.unregisterListener(this)
            handler.removeCallbacksAndMessages(null)
            streamManager?.release()
            paused = false
            callBean = null
            roomResponse = null
            if (!keepHost) {
                UserManager.getInstance().setHost(false)
            }
            streamId = null
            streaming = false
            startTime = 0L
            callActive = false
            proximityEnabled = true
            proximityState = 0
            timedOut = false
            UserManager.getInstance().setReportTargetId(null)
        }
    }

    @SuppressLint("WakelockTimeout")
    override fun onSensorChanged(event: SensorEvent?) {
        // Readings are ignored until streaming is true, so the screen only blanks during a live
        // stream.
        if (event == null || !streaming) return
        // A distance of exactly 0 counts as near, and any other value, such as 5.0, counts as far.
        val currentState = event.values?.let { event.values[0] == 0.0f } ?: return

        when (event.sensor.type) {
            Sensor.TYPE_PROXIMITY -> {
                if (currentState) {// 贴近手机
                    Log.e("SensorEvent", "贴近手机")
                    // Comparing with the stored state keeps repeated near readings from
                    // re-acquiring the lock; after unregisterSensor the state is 0, so the next
                    // reading always applies.
                    if (proximityState != PROXIMITY_STATE_NEAR) {
                        proximityState = PROXIMITY_STATE_NEAR
                        // Acquired without a timeout; it is released on the next far reading, in
                        // unregisterSensor or in stopProximity.
                        wakeLock?.takeIf { !it.isHeld }?.acquire()
                    }
                } else {// 远离手机
                    Log.e("SensorEvent", "远离手机")
                    if (proximityState != PROXIMITY_STATE_FAR) {
                        proximityState = PROXIMITY_STATE_FAR
                        wakeLock?.takeIf { it.isHeld }?.release()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Ticks once per second. The listeners are read from the enclosing object each time a callback
     * fires, so they can be swapped while it runs.
     */
    class ScreenOffCountdownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000L) {


        override fun onFinish() {
            // Calls finishListener first, then drops the object's timer reference so a later
            // startTimer builds a fresh one.
            finishListener?.invoke()
            timer?.cancel()
            timer = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // Seconds are truncated, so 5400 ms remaining gives "（5s）".
            tickListener?.invoke("（${(millisUntilFinished / 1000).toInt()}s）")
        }

    }

    /**
     * 开启定时器
     */
    fun startTimer(duration: Long) {
        // cancelTimer always leaves timer null, so a new countdown is always built below; duration
        // is in seconds, so 30 becomes 30000 ms.
        cancelTimer()

        if (timer == null) {
            timer = ScreenOffCountdownTimer(duration * 1000L)
        }
        timer?.start()
    }

    // The old audio-chat page's names for the steps of its call.
    /** Tells the server the call was answered (1) or hung up / refused (2). */
    fun updateCallStatus(type: Int) = answerOrHangup(type)

    /** Joins the room to take the call. */
    fun answerCall() = bindUserToRoom()

    fun refuseCall() = refuseAnswer()

    /**
     * On resume it listens to the sensor, on pause it stops and frees the wake lock, and on
     * destroy it runs stopProximity.
     */
    fun onActivityResume() = registerSensor()

    fun onActivityPause() = unregisterSensor()

    fun onActivityDestroy(keepHost: Boolean = false) = stopProximity(keepHost)

    /**
     * 注册距离传感器
     */
    fun registerSensor() {
        sensorManager?.registerListener(
            this,
            proximitySensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * 注销距离传感器
     */
    fun unregisterSensor() {
        sensorManager?.unregisterListener(this)
        // Releasing the lock and resetting the state to 0 keep the screen from staying off while
        // the page is paused.
        wakeLock?.takeIf { it.isHeld }?.release()
        proximityState = 0
    }

    /**
     * 关闭计时器
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    var locked = false
    var paused = false

    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null
    private var powerManager: PowerManager? = null
    private var wakeLock: PowerManager.WakeLock? = null
    var streamId2: String? = ""
    var proximityEnabled = true
    private var proximityState = 0
    var timer: CountDownTimer? = null
    var finishListener: (() -> Unit)? = null
    var tickListener: ((String) -> Unit)? = null

    private const val PROXIMITY_STATE_NEAR = 1
    private const val PROXIMITY_STATE_FAR = 2

    /**
     * Built on the main looper, so the timeout runs on the main thread.
     */
    private val handler = ProximityHandler()
    private const val MESSAGE_TIMEOUT = 1
    var callActive = false


    class ProximityHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == ProximityScreenManager.messageId) {
                // A cleared room response means the call already ended, so a late timeout is
                // dropped.
                if (ProximityScreenManager.roomResponse == null) return
                ProximityScreenManager.callTimeOut()
            }
        }
    }
}
