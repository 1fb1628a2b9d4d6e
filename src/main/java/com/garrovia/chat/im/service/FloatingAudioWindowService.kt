/*
 * Runs a foreground service that keeps a minimised voice call on screen as a draggable floating
 * avatar window. onCreate marks the call as paused, starts the ongoing notification and subscribes
 * to three call-ending events. Each of those events tears the call down through endCall.
 * onStartCommand builds the window once; tapping it reopens the call page with
 * ProximityScreenManager.callBean and stops the service. onDestroy removes the window and the
 * notification, so stopping the service is what closes it.
 */
package com.garrovia.chat.im.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import app.message.ProximityScreenManager
import app.route.Router
import app.ui.dp2px
import app.util.ScreenUtil
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.extension.loadAvatar
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.im.R
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringDraggable
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The minimised voice call of the audio-chat page: a foreground service showing the other side's
 * avatar in a floating window. Tapping it returns to /audio/chat, which picks the call up again
 * (ProximityScreenManager.paused); when the call ends elsewhere the window closes.
 */
class FloatingAudioWindowService : LifecycleService() {

    /**
     * Null until the first onStartCommand and again after onDestroy; a non-null value means the
     * window is already showing.
     */
    private var floatWindow: EasyWindow<EasyWindow<*>>? = null

    override fun onCreate() {
        super.onCreate()
        // The page is gone while the window shows; reopening it restores the running call.
        ProximityScreenManager.paused = true
        // Calls startForeground in onCreate, so the service is in the foreground before any start
        // command is handled.
        startForeground(NOTIFICATION_ID, buildNotification())
        // The observers are bound to this service's lifecycle, so they stop delivering once the
        // service is destroyed.
        LiveEventBus.get<Any>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) { endCall() }
        LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").observe(this) { endCall() }
        LiveEventBus.get<Any>("EXIT_ROOM_DATA").observe(this) {
            endCall()
            AppToast.show("对方已挂断，通话结束")
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A repeated start while the window exists returns early, so only one window is ever
        // created.
        if (floatWindow != null) return START_STICKY
        val view = LayoutInflater.from(this).inflate(R.layout.layout_floating_call, null, false)
        view.findViewById<View>(R.id.fl_avatar)?.visibility = View.VISIBLE
        // With no callBean, the avatar is loaded with a null URL.
        view.findViewById<ImageView>(R.id.iv_avatar)?.loadAvatar(ProximityScreenManager.callBean?.faceUrl, dp2px(8))
        view.setOnClickListener { returnToCallPage() }
        val context = BaseApplication.instance
        // The window is built on the application instance rather than the service.
        floatWindow = EasyWindow<EasyWindow<*>>(context).apply {
            setDraggable(SpringDraggable(SpringDraggable.ORIENTATION_HORIZONTAL))
            setGravity(8388659)
            setContentView(view)
            setWidth(ScreenUtil.dpToPx(124f))
            setHeight(ScreenUtil.dpToPx(152f))
            setYOffset(dp2px(100))
            // Places the window's left edge 124dp from the right edge, matching its width. For
            // example, on a 1080px-wide screen at density 3 the offset is 1080 − 372 = 708px.
            setXOffset(ScreenUtil.getScreenWidth(context) - dp2px(124))
            show()
        }
        return START_REDELIVER_INTENT
    }

    override fun onBind(intent: Intent): IBinder? {
        // LifecycleService.onBind dispatches lifecycle events, so the super call is kept even
        // though nothing binds.
        super.onBind(intent)
        return null
    }

    override fun onDestroy() {
        // Removes the window before the notification is cleared and the lifecycle ends.
        floatWindow?.recycle()
        floatWindow = null
        stopForeground(true)
        super.onDestroy()
    }

    private fun returnToCallPage() {
        // Without a callBean nothing is opened, but the service still stops.
        ProximityScreenManager.callBean?.let { Router.navigateWithParcelable("/audio/chat", it) }
        stopSelf()
    }

    private fun endCall() {
        ProximityScreenManager.stopStreaming()
        // Clearing paused after stopping the stream means the call page will not treat the call as
        // resumable.
        ProximityScreenManager.paused = false
        ProximityScreenManager.stopProximity()
        stopSelf()
    }

    private fun buildNotification() = NotificationCompat.Builder(this, getString(R.string.call_channel_id)).apply {
        setSmallIcon(R.drawable.ic_call_notification)
        setContentTitle("语音通话中")
        setContentText("点击恢复")
        setOngoing(true)
        // On API 26 and above the channel is registered while the notification is built;
        // re-creating an existing channel id does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(getString(R.string.call_channel_id), getString(R.string.call_channel_name), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }.build()

    companion object {
        const val NOTIFICATION_ID = 998301
    }
}
