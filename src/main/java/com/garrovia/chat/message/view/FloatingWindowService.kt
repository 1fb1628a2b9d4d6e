/*
 * Shows an ongoing call as a small draggable window over other apps while the full call screen is
 * closed, and runs as a foreground service with an ongoing notification. onCreate takes the
 * current call from whichever of VideoManager or ProximityScreenManager holds a callBean, then
 * subscribes to hang-up and camera events. onStartCommand inflates the layout once, attaches the
 * remote stream for video calls and shows it through EasyWindow. Tapping the window routes back to
 * the call page; that and endCall both call stopSelf, and onDestroy then drops the notification
 * and recycles the window.
 */
package com.garrovia.chat.message.view

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import app.message.MessageViewModel
import app.message.ProximityScreenManager
import app.message.VideoManager
import app.route.Router
import app.ui.dp2px
import app.ui.setClickListener
import app.user.ActivityStackManager
import app.util.ScreenUtil
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.extension.loadAvatar
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.message.R
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringDraggable
import androidx.core.app.NotificationCompat

class FloatingWindowService : LifecycleService() {
    private var callController: MessageViewModel? = null
    private var floatWindow: EasyWindow<EasyWindow<*>>? = null
    var rootView: View? = null
    /**
     * Copied from the active manager in onCreate; here only faceUrl is read, to draw the avatar.
     */
    private var callBean: AudioVideoCallBean? = null
    var isVideoCall = false
    var displayName: String? = null

    // 视图组件
    var previewTexture: TextureView? = null
    var avatarLayout: FrameLayout? = null
    var avatarImage: ImageView? = null

    companion object {
        /**
         * Used for startForeground, so the ongoing-call notification is the one this service
         * owns.
         */
        const val NOTIFICATION_ID = 998300
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildNotification(ctx: Context, str: String?): Notification {
        val channelId = ctx.getString(R.string.call_channel_id)
        val builder = NotificationCompat.Builder(ctx, channelId)
        builder.setWhen(System.currentTimeMillis())
        builder.setSmallIcon(R.drawable.ic_call_notification)
        builder.setContentTitle(str)
        builder.setContentText("点击恢复")
        builder.setOngoing(true)
        builder.setCategory("service")
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationChannel =
                NotificationChannel(channelId, ctx.getString(R.string.call_channel_name), 1)
            notificationChannel.enableLights(false)
            notificationChannel.setShowBadge(false)
            notificationChannel.setLockscreenVisibility(-1)
            (ctx.getSystemService("notification") as NotificationManager).createNotificationChannel(
                notificationChannel
            )
            builder.setChannelId(channelId)
        }
        ActivityStackManager.getInstance()
            .findActivityBySimpleName("HomeActivity")?.intent?.let { homeIntent ->
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        ctx,
                        0,
                        homeIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
        return builder.build()
    }

    /**
     * Navigates with the call bean held by the matching manager, not with this service's copy, so
     * that manager must still hold one or the !! throws. stopSelf then removes the window through
     * onDestroy.
     */
    fun returnToCallPage() {
        if (isVideoCall) {
            Router.navigateWithParcelable("/message/video", VideoManager.callBean!!)
        } else {
            Router.navigateWithParcelable("/message/voice", ProximityScreenManager.callBean!!)
        }
        stopSelf()
    }

    /**
     * The observers are bound to this service's lifecycle, so they stop when it is destroyed. A
     * cancel or timeout and a remote exit both end the call here, and only the remote exit also
     * shows a toast. A camera change just toggles the avatar.
     */
    fun observeBusEvents() {
        LiveEventBus.get<ImMessageInfo>("IM_CALL_CANCEL_OR_TIMEOUT").observe(this) {
            endCall()
        }
        LiveEventBus.get<Boolean>("EXIT_ROOM_DATA").observe(this) {
            endCall()
            AppToast.show("对方已挂断，通话结束")
        }
        LiveEventBus.get<String>("REMOTE_CAMERA_STATE_CHANGE").observe(this){
            refreshAvatarView()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Video is checked before voice, so if both managers hold a callBean the voice call wins:
        // isVideoCall ends false and callBean is the voice one.
        VideoManager.apply {
            if (callBean != null) {
                isVideoCall = true
                this@FloatingWindowService.callBean = callBean
                callController = listener
            }
        }

        ProximityScreenManager.apply {
            if (callBean != null) {
                isVideoCall = false
                this@FloatingWindowService.callBean = callBean
                callController = listener
            }
        }
        observeBusEvents()
        // Puts the service in the foreground with the ongoing notification, which is also the
        // user's way back while the call page is hidden.
        startForeground(NOTIFICATION_ID, buildNotification(this, "通话中"))
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= 24) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        // Closes the overlay; without this call it would stay on screen after the service ends.
        floatWindow?.recycle()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A repeated start while the window exists keeps that window rather than adding a second
        // one.
        if (floatWindow != null) {
            return START_STICKY
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // 加载布局
        val inflate: View =
            LayoutInflater.from(this).inflate(R.layout.layout_floating_call, null as ViewGroup?, false)
        rootView = inflate
        // 初始化视图引用
        previewTexture = rootView?.findViewById(R.id.previewView)
        avatarLayout = rootView?.findViewById(R.id.fl_avatar)
        avatarImage = rootView?.findViewById(R.id.iv_avatar)

        // The effects view is bound to VideoManager but disabled through its whole tree, so its
        // controls do not respond inside the small window.
        val stickerView:FaceUnityEffectsView? = rootView?.findViewById(R.id.face_unity_view)
        if (stickerView != null){
            VideoManager.bindFaceUnityView(stickerView)
            setViewTreeEnabled(stickerView,false)
        }

        // Only video calls render the remote stream into the texture; voice calls show just the
        // avatar.
        if (isVideoCall) {
            previewTexture?.let {
                VideoManager.startPlaying(VideoManager.streamId, it)
            }
        }

        refreshAvatarView()
        rootView?.let { rv ->
            rv.setClickListener(false) {
                returnToCallPage()
            }
        }

        val context: Application = BaseApplication.instance
        val builder = EasyWindow<EasyWindow<*>>(context)
        builder.setDraggable(SpringDraggable(SpringDraggable.ORIENTATION_HORIZONTAL))
        builder.setGravity(8388659)
        builder.setContentView(rootView)?.show()

        val params: WindowManager.LayoutParams? = builder.windowParams
        // The window takes no focus and lets touches outside its bounds pass through, so the app
        // underneath keeps input. FLAG_SECURE blocks screenshots of the call.
        params?.flags = (WindowManager.LayoutParams.FLAG_SECURE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        builder.setWidth(ScreenUtil.dpToPx(124f))
        builder.setHeight(ScreenUtil.dpToPx(152f))
        builder.setYOffset(dp2px(100))
        // Pins the window to the right edge: on a 1080 px wide screen at density 3, 124 dp is 372
        // px, so x = 1080 - 372 = 708, which matches the width set above.
        builder.setXOffset((ScreenUtil.getScreenWidth(context) - dp2px(124)) + 0)
        floatWindow = builder
        builder.show()
        return START_REDELIVER_INTENT
    }

    /**
     * Sets the enabled flag on every descendant first and then on view itself; a null view ends
     * that branch.
     */
    fun setViewTreeEnabled(view: View?, enabled: Boolean) {
        view ?: return
        if (view is ViewGroup) {
            val last = view.childCount
            for (i in 0..last) {
                setViewTreeEnabled(view.getChildAt(i), enabled) // 递归子 View
            }
        }
        view.isEnabled = enabled
    }

    /**
     * Voice calls always show the avatar. Video calls show it only while VideoManager reports the
     * remote camera off and hide it otherwise, so the video shows through.
     */
    fun refreshAvatarView() {
        if (isVideoCall) {
            if (!VideoManager.remoteCameraOpen) {
                avatarLayout?.visibility = View.VISIBLE
                avatarImage?.loadAvatar(callBean?.faceUrl, dp2px(8))
            } else {
                avatarLayout?.visibility = View.GONE
            }
        }else{
            avatarLayout?.visibility = View.VISIBLE
            avatarImage?.loadAvatar(callBean?.faceUrl, dp2px(8))
        }
    }

    /**
     * Releases the resource for the call type, either hanging up the video call or stopping the
     * proximity sensor. It then resets the shared timer and punish state on MessageViewModel, and
     * countdownSeconds becomes a new LiveData starting at -1.
     */
    fun endCall() {
        if (isVideoCall) {
            VideoManager.hangUp()
        } else {
            ProximityScreenManager.unregisterSensor()
        }
        MessageViewModel.apply {
            restartCountDown()
            formattedTime.value = ""
            isPunishPaused = false
            isPunishActive = false
            stopPunishTime()
            countdownSeconds = MutableLiveData(-1)
        }
        stopSelf()
    }
}
