/*
 * Shows a new chat message as a temporary banner window across the top of an activity, then opens
 * or answers that conversation when tapped. A message from the chat SDK is turned into a
 * MessageInfo and inflated into a sub-panel window added through the activity's WindowManager. The
 * banner can be removed by a 5-second timer, a DISMISS_NEW_MSG event, the activity's destruction
 * or a tap, and each path goes through the same removal method. When the banner detaches, it drops
 * its event and lifecycle observers.
 */
package com.garrovia.chat.common.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.extension.setNameWithColors
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.tencent.imsdk.v2.V2TIMMessage
import app.binding.MessageItemBinding
import app.user.ImNotifier
import app.user.RouterManager
import resource.R
import app.ui.dp2px
import app.ui.screenWidth
import app.ui.statusBarHeight

object NewMessageUtil {
    fun addView(activity: FragmentActivity, info: MessageInfo) {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val binding = MessageItemBinding.inflate(LayoutInflater.from(activity))
        // A non-empty receiver remark wins over the sender name: remark "" or a null customBean
        // gives "", so ifEmpty falls back to info.name.
        val name: String? =
            info.customBean?.receiverRemark.orEmpty().ifEmpty { info.name }

        binding.avatarView.setAvatar(info.head, info.customBean?.senderDecoration?.avatarFrame)
        binding.nameText.setNameWithColors(
            name.orEmpty(),
            info.customBean?.senderDecoration?.colorNickname
        )
        binding.contentText.text = info.content

        binding.dragLayout.setOnClickListener { onDismissClick(windowManager, binding, info, it) }

        // The banner is attached through WindowManager rather than inside the activity's view
        // tree, so it gets the activity as its lifecycle owner here.
        ViewTreeLifecycleOwner.set(binding.root, activity)

        val params = WindowManager.LayoutParams()
        params.width = activity.screenWidth()
        // The window spans the status bar area plus 86 dp of banner.
        params.height = 86.dp2px() + activity.statusBarHeight()
        params.format = PixelFormat.TRANSLUCENT
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        params.gravity = Gravity.TOP
        params.windowAnimations = R.style.NewMessageWindowAnim
        // The banner takes no focus and lets touches outside it reach the activity
        params.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

        // Once added, the window has four removal paths, so removal can be requested more than
        // once.
        windowManager.addView(binding.root, params)
        binding.root.postDelayed({
            removeViewWithLog(windowManager, binding.root)
        }, 5000)

        val dismissObserver = Observer<Boolean> {
            removeViewWithLog(windowManager, binding.root)
        }
        // Observing with the activity as owner ties this subscription to the activity's lifecycle.
        LiveEventBus.get<Boolean>("DISMISS_NEW_MSG").observe(activity, dismissObserver)

        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeViewWithLog(windowManager, binding.root)
                super.onDestroy(owner)
            }
        }
        activity.lifecycle.addObserver(lifecycleObserver)

        // Once the banner leaves its window, its observers are no longer needed.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                LiveEventBus.get<Boolean>("DISMISS_NEW_MSG").removeObserver(dismissObserver)
                activity.lifecycle.removeObserver(lifecycleObserver)
            }
        })
    }

    /**
     * Removal can run again after the view is gone, and removeViewImmediate throws for a view that
     * is not attached. runCatching swallows that error, and also a null handler after detach, so
     * repeated calls do nothing.
     */
    fun removeViewWithLog(windowManager: WindowManager, view: View) {
        runCatching {
            view.handler.removeCallbacksAndMessages(null)
            windowManager.removeViewImmediate(view)
        }
    }

    private fun onDismissClick(
        windowManager: WindowManager,
        binding: MessageItemBinding,
        info: MessageInfo,
        it: View
    ) {
        removeViewWithLog(windowManager, binding.root)
        // A message whose notice carries a link follows it, as the system notice's tap does.
        if (info.router.isNotEmpty()) return RouterManager.navigate(info.router)
        // Without a link, a message with no sender id stops here, once the banner is already
        // dismissed.
        val id = info.id ?: return
        val head = info.head.orEmpty()
        val name = info.name.orEmpty()
        ImNotifier.sendImMessage(id, head, name)
    }


    fun showNewMessage(
        activity: FragmentActivity,
        info: V2TIMMessage,
        textElemText: String,
        bean: CloudCustomBean?,
        router: String
    ) {
        val messageInfo = MessageInfo(info.userID, info.faceUrl, info.nickName, textElemText, bean, router)
        // Any failure while building or adding the banner is swallowed, so the caller continues
        // without a banner.
        runCatching { addView(activity, messageInfo) }
    }


    /**
     * An empty router means the banner has no link, so a tap falls back to the sender's id, avatar
     * and name.
     */
    data class MessageInfo(
        val id: String?,
        val head: String?,
        val name: String?,
        val content: String?,
        val customBean: CloudCustomBean?,
        val router: String
    )


}
