/*
 * Frame layout that turns itself into one of four action buttons, chosen by callButton and
 * isHomeButton, and sets the click handler on the whole view. Values 1 and 2 start a video or a
 * voice call through CallManager from the current top activity, run only through the user
 * restriction check. Otherwise a chat-icon home button or a bold text button sends an IM message.
 * Each bind clears earlier children and replaces the background and the listener.
 */
package com.garrovia.chat.common.view.innerrefresh

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.TTCallSourceType
import common.R
import app.user.ActivityStackManager
import app.user.CallManager
import app.user.ImNotifier
import app.user.UserManager
import app.ui.dp2px

class CallButton(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    // 对端用户 id
    var targetUid = ""
    companion object {
        /**
         * 视频拨打入口：以首页视频来源发起视频通话。
         */
        private fun onVideoCallClick(uid: String, name: String?, avatar: String?, view: View) {
            // Only a FragmentActivity is passed on; any other top activity, or none, becomes null,
            // and startCall receives that null.
            val currentActivity = ActivityStackManager.getInstance().topActivity
            val currentActivity2 = if (currentActivity is FragmentActivity) currentActivity else null// 获取当前上下文
            // The call is placed only from inside this block. Both call paths use the make-friend
            // source, the home video page value and empty call content.
            UserManager.instance.runIfNotRestricted {
                CallManager.getInstance().startCall(
                    currentActivity2,
                    isVideo = true, uid, name, avatar, TTCallSourceType.makeFriendView,
                    page = BuyDiamondDialogFrontPage.HOME_VIDEO_GO.frontPage, callContent = ""
                )
            }
        }

        /**
         * 语音呼叫入口。
         * 语音拨打路径与视频一致，只切换 isVideo 标识。
         */
        private fun onVoiceCallClick(uid: String, name: String?, avatar: String?, view: View) {
            // Same as the video path except isVideo = false, and it still passes the home video
            // page value.
            val currentActivity = ActivityStackManager.getInstance().topActivity
            val currentActivity2 = if (currentActivity is FragmentActivity) currentActivity else null// 获取当前上下文
            UserManager.instance.runIfNotRestricted {
                CallManager.getInstance().startCall(
                    currentActivity2,
                    isVideo = false, uid, name, avatar, TTCallSourceType.makeFriendView,
                    page = BuyDiamondDialogFrontPage.HOME_VIDEO_GO.frontPage, callContent = ""
                )
            }
        }

        /**
         * 首页消息按钮点击：以对方 id、头像和昵称发起私信。
         */
        private fun onMessageClick(uid: String, s: String?, s1: String?, view: View) {
            // A null avatar or name becomes an empty string. From the calls in bind, s carries the
            // avatar and s1 the name.
            ImNotifier.sendImMessage(uid, s ?: "", s1 ?: "")
        }

        /**
         * 私信按钮点击，行为与消息按钮相同。
         */
        private fun onChatClick(uid: String, s: String?, s1: String?, view: View) {
            // Same message call as onMessageClick, with the same avatar-then-name order.
            ImNotifier.sendImMessage(uid, s ?: "", s1 ?: "")
        }

    }

    /** Same as bind. */
    fun bindAvatar(uid: String, callButton: Int?, name: String?, avatar: String?, isHomeButton: Boolean = false) =
        bind(uid, callButton, name, avatar, isHomeButton)

    /**
     * 按钮绑定入口：根据 callButton 类型与是否首页渲染。
     */
    fun bind(uid: String, callButton: Int?, name: String?, avatar: String?, isHomeButton: Boolean = false) {
        // Removes the previous icon or text so a rebind can switch the button type; every branch
        // overwrites the background and the listener.
        removeAllViews()

        // Icon width in dp; the height of -2 means wrap content.
        val imageSize = 20

        // The branch order sets the precedence: callButton 1 or 2 wins over isHomeButton, so a
        // home button with a call value still shows the call icon.
        if (callButton == 1) {
            this.background = context.getDrawable(R.drawable.av_btn_call_bg)
            val imageView = ImageView(context)
            imageView.layoutParams = LayoutParams(imageSize.dp2px(), -2).apply {
                gravity = Gravity.CENTER
            }
            imageView.setImageResource(R.mipmap.f_icon_video_call)
            addView(imageView)

            this.setOnClickListener {
                onVideoCallClick(uid, name, avatar, it)
            }
        } else if (callButton == 2) {
            this.background = context.getDrawable(R.drawable.av_btn_call_bg)
            val imageView = ImageView(context)
            imageView.layoutParams = LayoutParams(imageSize.dp2px(), -2).apply {
                gravity = Gravity.CENTER
            }
            imageView.setImageResource(R.mipmap.f_icon_voice_call)
            addView(imageView)

            this.setOnClickListener {
                onVoiceCallClick(uid, name, avatar, it)
            }
        } else if (isHomeButton) {
            // Home button: a message background with a chat icon, sending an IM message on click.
            this.background = context.getDrawable(R.drawable.av_btn_msg_bg)
            val imageView = ImageView(context)
            imageView.layoutParams = LayoutParams(imageSize.dp2px(), -2).apply {
                gravity = Gravity.CENTER
            }
            imageView.setImageResource(R.mipmap.f_icon_chat)
            addView(imageView)

            this.setOnClickListener {
                onMessageClick(uid, avatar, name, it)
            }
        } else {
            // Fallback for a null or other callButton outside the home screen: a bold 12sp text
            // label instead of an icon.
            this.background = context.getDrawable(R.drawable.ctb_circle_bg)

            val textView = TextView(context)
            textView.layoutParams = LayoutParams(-2, -2).apply {
                gravity = Gravity.CENTER
            }
            textView.setText("私信")
            textView.setGravity(Gravity.CENTER)
            textView.textSize = 12f
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(context.getColor(R.color.text_primary))
            addView(textView)

            this.setOnClickListener {
                // The avatar is passed before the name, to match onChatClick's s and s1.
                onChatClick(uid, avatar, name, it)
            }
        }
    }
}
