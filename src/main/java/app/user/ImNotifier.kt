/*
 * Routes incoming IM messages to either a system notification or an in-app banner, and gates audio
 * and video call entry behind a fixed set of state checks before navigating. It also keeps the
 * "Hi" prompt count in MMKV, clears notifications across push vendors, and forwards chat and call
 * beans to the SDK listener. showNotification reads the mutable fields pushSuppressed and
 * notifiedUserIds, while unreadCount feeds notifyAppBackground. A foreground banner adds the
 * sender to notifiedUserIds, and a coroutine removes it five seconds later through
 * removeNotifiedUser.
 */
package app.user

import android.animation.ObjectAnimator
import android.view.View
import app.domain.AppInitializer
import app.domain.R
import app.route.Router
import app.util.DeviceBrand
import app.util.DeviceInfo
import app.util.JsonMapper
import app.util.MmkvUtil
import app.util.NetworkUtils
import com.heytap.msp.push.HeytapPushManager
import com.meizu.cloud.pushsdk.PushManager
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.manager.NewMessageUtil
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.common.net.entity.OfflineMessageContainerBeanJava
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import androidx.core.app.NotificationManagerCompat

object ImNotifier {

    /**
     * Callbacks that are run after startVideoCall navigates; startAudioCall never invokes them.
     */
    val listeners = mutableSetOf<Completion>()

    fun onHiClick(v: View) {
        // Each click raises the stored count that canShowHiPrompt compares against 3.
        val count = MmkvUtil.getInt("HI_SHOW_COUNT_KEY", 0)
        MmkvUtil.putInt("HI_SHOW_COUNT_KEY", count + 1)

        shakeView(v)
    }

    /**
     * Filters the message through a series of early returns, then posts a system notification when
     * the app is in the background. When a foreground activity other than TUIC2CChatActivity is
     * showing, it posts a banner instead. Any exception is printed and swallowed.
     */
    fun showNotification(message: V2TIMMessage) {

        if (message.isSelf()) {
            return
        }
        val serverTime = BaseApplication.instance.getServerTime()
        val messageTime = message.getTimestamp()
        // Only messages stamped later than the app's stored server time go on; equal or older
        // timestamps stop here.
        if (messageTime <= serverTime) {
            return
        }
        try {
            if (message.getOfflinePushInfo()
                    .isDisablePush()
            ) { //如果离线推送设置免打扰，则直接丢弃消息
                return
            }
            val offlinePushInfo = message.getOfflinePushInfo()
            var router = ""
            // The router stays "" if the ext bytes fail to parse or carry no entity router.
            runCatching {
                router = JsonMapper.getPlainGson().fromJson(
                    String(offlinePushInfo.getExt(), Charsets.UTF_8),
                    OfflineMessageContainerBeanJava::class.java).entity?.router.orEmpty()
            }


            // Custom messages prefer the offline push description when it is non-blank, otherwise
            // the custom element's own description. Image and sound messages map to fixed string
            // resources.
            var content: String = when (message.getElemType()) {
                V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> BaseApplication.instance
                    .getString(R.string.media_type_message_none)

                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> message.getTextElem().getText()

                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    val titleA = message.getOfflinePushInfo().getDesc()
                    if (titleA != null && titleA.isNotBlank()) {
                        titleA
                    } else {
                        message.getCustomElem().getDescription()
                    }
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> BaseApplication.instance
                    .getString(R.string.media_type_message_img)

                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> BaseApplication.instance
                    .getString(R.string.media_type_message_voice)

                else -> BaseApplication.instance
                    .getString(R.string.unknown_message)
            }

            // An empty description, such as a blank custom element, produces no notification.
            if (content.length <= 0) {
                return
            }

            // The custom data is parsed for every element type; any exception yields null, so
            // later type checks simply fail.
            val customBean = try {
                JsonMapper.getPlainGson()
                    .fromJson(
                        String(
                            message.getCustomElem().getData(), Charsets.UTF_8
                        ), CustomBean::class.java
                    )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A custom payload of type 1 plays the alert sound whether or not the notification
            // branch below runs.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && customBean != null && customBean.type == 1) {
                DeviceInfo.playAlertSound(BaseApplication.instance)
            }

            // Only senders whose ID is longer than 4 characters reach this branch, and only for
            // text, image or sound messages or custom payloads of type 5 or 7.
            if (message.getUserID().length > 4 && (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE || message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND || (customBean != null && customBean.type == 5) || (customBean != null && customBean.type == 7))) {

                //应用可见通知

                if (pushSuppressed) {
                    return
                }
                // No notification is shown while a group call or video call is active.
                if (GroupCallManager.getGroupCalling() || VideoCallManager.getVideoCallingType()) {
                    return
                }
                if (UserManager.getInstance().isGuest && !UserManager.getInstance().isMuted) {
                    return
                }
                if (UserManager.getInstance().isHost && !UserManager.getInstance().isGreetingEnabled) {
                    return
                }
                val foregroundActivity =
                    ActivityStackManager.getInstance().currentActivity
                var cloudCustomBean: CloudCustomBean? = null
                if (!message.getCloudCustomData().isNullOrEmpty()) {
                    try {
                        cloudCustomBean = JsonMapper.getPlainGson()
                            .fromJson(
                                message.getCloudCustomData(), CloudCustomBean::class.java
                            )
                        // The heartBeatStatus values 1 and 2 are swapped on the parsed copy before
                        // it reaches the banner; any other value is left unchanged.
                        if (cloudCustomBean?.heartBeatStatus == 1) {
                            cloudCustomBean?.heartBeatStatus = 2
                        } else if (cloudCustomBean?.heartBeatStatus == 2) {
                            cloudCustomBean?.heartBeatStatus = 1
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (BaseApplication.instance.isInBackground()) {
                    // "12345" becomes 12345; a non-numeric ID becomes 0. Long-to-Int conversion
                    // keeps only the low 32 bits, so IDs outside Int range wrap.
                    val numericUserId =
                        message.getUserID().toString().toLongOrNull()?.toInt() ?: 0
                    NotificationHelper.showNotification(
                        BaseApplication.instance,
                        cloudCustomBean?.receiverRemark ?: message.getNickName(),
                        content,
                        numericUserId,
                        router
                    )

                } else if (foregroundActivity != null && foregroundActivity.javaClass.simpleName != "TUIC2CChatActivity") {
                    // A sender who already has a banner within the last 5 seconds is skipped, so
                    // repeated messages show only once in that window.
                    if (notifiedUserIds.contains(message.getUserID())) {
                        return
                    }
                    notifiedUserIds.add(message.getUserID())
                    val context = foregroundActivity
                    NewMessageUtil.showNewMessage(context, message, content, cloudCustomBean, router)
                    DeviceInfo.playAlertSound(BaseApplication.instance)
                    // 5 秒后允许再次提示该用户
                    MainScope().launch {
                        delay(5000)
                        removeNotifiedUser(message.getUserID())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Once 7 days (604,800,000 ms) have passed since the stored time, this resets the count,
     * stamps the current time and allows the prompt. Otherwise the prompt is allowed only while
     * the count is below 3. With no stored time the default is 0, so the first call always resets.
     */
    fun canShowHiPrompt(): Boolean {
        val now = System.currentTimeMillis()
        if (now - MmkvUtil.getLong("HI_LAST_TIME_KEY", 0L) >= 7 * 24 * 60 * 60 * 1000) {
            MmkvUtil.putInt("HI_SHOW_COUNT_KEY", 0)
            MmkvUtil.putLong("HI_LAST_TIME_KEY", System.currentTimeMillis())
            return true
        }
        val count = MmkvUtil.getInt("HI_SHOW_COUNT_KEY", 0)
        return count < 3
    }

    fun clearBadge() {
        // Cancels every notification this app has posted, not only badge-related ones.
        NotificationManagerCompat.from(BaseApplication.instance).cancelAll()

    }

    fun clearPushNotifications() {
        // Huawei and Vivo devices are skipped entirely; brands outside the listed ones fall
        // through and nothing is cleared.
        if (DeviceBrand.isHuawei() || DeviceBrand.isVivo()) return
        if (DeviceBrand.isOppoFamily()) {
            HeytapPushManager.clearNotifications()
        } else if (DeviceBrand.isXiaomi()) {
            MiPushClient.clearNotification(BaseApplication.instance)
        } else if (DeviceBrand.isMeizu()) {
            PushManager.clearNotification(BaseApplication.instance)
        }
    }

    fun setBadgeCount(count: String?) {
        try {
            // The count string is parsed as a notification ID to cancel: "7" cancels ID 7, while
            // null or non-numeric input cancels ID 0.
            NotificationManagerCompat.from(BaseApplication.instance)
                .cancel(count?.toLongOrNull()?.toInt() ?: 0)
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    /**
     * When true, showNotification drops every message that reaches the visible-notification
     * branch.
     */
    var pushSuppressed = false
    /**
     * Sender IDs that currently have an in-app banner; entries are added in showNotification and
     * removed 5 seconds later.
     */
    var notifiedUserIds: MutableList<String> = mutableListOf()
    /**
     * Passed to the IM offline push manager as the app goes to the background.
     */
    var unreadCount = 0

    fun removeNotifiedUser(uid: String) {
        if (notifiedUserIds.contains(uid)) {
            notifiedUserIds.remove(uid)
        }
    }

    fun resetHiShowCount() {
        // Storing 4 keeps canShowHiPrompt false until the 7-day window elapses and resets the
        // count.
        MmkvUtil.putInt("HI_SHOW_COUNT_KEY", 4)
    }

    fun sendImMessage(
        uid: String,
        avatar: String = "",
        nickname: String? = "",
        remark: String? = "",
        familyNobleLevel: Int = -1
    ) {
        // Any open P2P message page is finished before the chat is opened.
        ActivityStackManager.getInstance().finishP2PMessageActivity()
        // A null or empty remark falls back to the nickname, which may itself be null.
        val displayName = if (remark.isNullOrEmpty()) nickname else remark
        val bean = ImBean(uid, avatar, displayName, familyNobleLevel)
        dispatchImBean(bean)
    }

    fun startAudioCall(beanVideo: AudioVideoCallBean) {
        // Checks run in a fixed order and the first one that fails shows its toast and stops.
        // Group call and greeting mode show call_prohibited_message; an active video call or a
        // muted account shows account_muted_message.
        if (GroupCallManager.getGroupCalling()) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.call_prohibited_message)
            )
            return
        }

        if (UserManager.getInstance().isGreetingEnabled) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.call_prohibited_message)
            )
            return
        }

        if (VideoCallManager.getVideoCallingType()) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.account_muted_message)
            )
            return
        }

        if (UserManager.getInstance().isMuted) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.account_muted_message)
            )
            return
        }

        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.network_connection_failed_retry)
            )
            return
        }

        Router.navigateWithParcelable("/audio/chat", beanVideo)
    }

    fun startVideoCall(beanVideo: AudioVideoCallBean) {
        // Performs the same checks as startAudioCall in a different order, so when several
        // conditions hold the toast shown can differ. Only this path notifies listeners after
        // navigating.
        if (VideoCallManager.getVideoCallingType()) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.account_muted_message)
            )
            return
        }

        if (UserManager.getInstance().isMuted) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.account_muted_message)
            )
            return
        }

        if (GroupCallManager.getGroupCalling()) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.call_prohibited_message)
            )
            return
        }

        if (UserManager.getInstance().isGreetingEnabled) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.call_prohibited_message)
            )
            return
        }

        if (!NetworkUtils.isNetworkConnected(BaseApplication.instance)) {
            AppToast.show(
                BaseApplication.instance
                    .getString(R.string.network_connection_failed_retry)
            )
            return
        }

        Router.navigateWithParcelable("/video/chat", beanVideo)
        // Every registered Completion is called synchronously after the navigate call returns.
        for (listener in listeners) {
            listener.onComplete()
        }
    }

    fun shakeView(v: View) {
        // Moves the view down 20 px and back up over 1000 ms, repeating indefinitely once started.
        val animator = ObjectAnimator.ofFloat(v, "translationY", 0f, 20f, 0f)
        animator.setDuration(1000)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
    }

    fun notifyAppBackground() {
        // Hands unreadCount to the IM SDK's offline push manager with no callback.
        V2TIMManager.getOfflinePushManager().doBackground(unreadCount, null)

    }

    fun notifyAppForeground() {

        V2TIMManager.getOfflinePushManager().doForeground(null)

    }
    fun sendTestMessage() {
        Router.navigate("/message/test")
    }

    fun dispatchImBean(bean: ImBean) {
        // Does nothing when no sdkListener is set.
        AppInitializer.sdkListener?.openChat(bean)
    }

    /**
     * 通知 SDK 通话状态变化。
     */
    fun notifyCallUpdate(beanVideo: AudioVideoCallBean) {
        // Forwards the bean to the listener's openVoiceCall method; does nothing when sdkListener
        // is null.
        AppInitializer.sdkListener?.openVoiceCall(beanVideo)
    }

    /**
     * 通知 SDK 收到来电。
     */
    fun notifyIncomingCall(beanVideo: AudioVideoCallBean) {
        // Forwards the bean to the listener's openVideoCall method; does nothing when sdkListener
        // is null.
        AppInitializer.sdkListener?.openVideoCall(beanVideo)
    }

    /**
     * 打开系统通知页
     */
    fun openSystemNotification(bean: ImBean) {
        Router.navigateWithParcelable("/sys/notification", bean)
    }

    fun sendSystemNotice(uid: String, avatar: String, nickname: String) {
        // Builds the bean with only an ID, avatar and nickname, then routes to the system
        // notification page.
        val bean = ImBean(uid, avatar, nickname)
        openSystemNotification(bean)
    }

    /** Same as sendSystemNotice. */
    fun openSystemNotice(uid: String, avatar: String, nickname: String) = sendSystemNotice(uid, avatar, nickname)
    /**
     * 打开聊天页。
     */
    fun openChatPage(bean: ImBean) {
        // Navigates directly through Router, unlike dispatchImBean, which goes through the SDK
        // listener.
        Router.navigateWithParcelable("/message/chat", bean)
    }

}

/** The app's server time, as ImNotifier reads it. */
private fun BaseApplication.getServerTime() = serverTime

/** Whether the app is in the background, as ImNotifier reads it. */
private fun BaseApplication.isInBackground() = inBackground

/** The shared plain Gson, as ImNotifier reads it. */
private fun JsonMapper.getPlainGson() = plainGson
