/*
 * Renders call-record bubbles for custom messages of type 6. The text comes from subtype: video
 * call, duration, rejected, cancelled or no answer. A call icon is placed right of the text for
 * your own messages and left of it for others. An indicator view is shown only for subtypes 3–5 on
 * messages from others whose customInt is still 0. Clicking the bubble writes 1 into customInt and
 * hides the indicator, so later binds keep it hidden. The click is then forwarded to the item
 * action listener.
 */
package chat.message.holder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.setClickListener
import app.util.ScreenUtil
import app.util.TimeUtils
import app.user.UserManager
import chat.message.R
import com.garrovia.chat.common.extension.appendBubbleTextColor as applyBubbleTextColor
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo

/** 音视频通话提示气泡。 */
class CallMessageHolder(view: View) : CustomMessageHolderBase(view) {

    /**
     * A customInt equal to this value marks a message that has not been clicked yet, and only such
     * messages get the indicator.
     */
    private var boundCustomInt = 0   // 未点击时消息的 customInt
    private val markedValue = 1      // 点击后写入消息的 customInt

    var contentView: TextView? = null

    override fun getLayoutId(): Int = R.layout.chat_item_message_call

    override fun bindViews() {
        val root = customView()
        contentView = root?.findViewById(R.id.tv_content)
    }

    @SuppressLint("ResourceAsColor")
    override fun bindMessage(temp: ImMessageInfo?, position: Int) {
        if (temp == null) {
            return
        }
        val custom = temp.customBean
        if (custom == null) {
            return
        }

        // Messages of any other type return here and leave the views unchanged.
        if (custom.type == 6) {
            val content = contentView
            if (content != null) {
                applyBubbleTextColor(content, temp)
            }
            renderCallState(temp, custom,position)
        }
    }

    /** 根据 subtype 渲染文字与图标。 */
    fun renderCallState(temp: ImMessageInfo?, custom: CustomBean,
                        position: Int) {
        // The indicator starts hidden, so subtypes 1, 2 and unknown values never show it. Only
        // applyLayoutGravity can make it visible again.
        indicatorView()?.visibility = View.GONE

        val endText = when (custom.subtype) {
            1 -> "视频通话"
            2 -> {
                // When hangupType is not zero the duration is labelled as an abnormal
                // interruption; otherwise it is labelled as the call length.
                val durationLabel = TimeUtils.formatDuration(custom.duration.toInt())
                if (custom.hangupType != 0) {
                    "异常中断 $durationLabel"
                } else {
                    "通话时长 $durationLabel"
                }
            }
            3 -> {
                val isSelfReject = custom.operatorId ==
                        UserManager.instance.getUserInfo()?.uid
                applyLayoutGravity(temp)
                if (isSelfReject) {
                    "已拒绝"
                } else {
                    "对方已拒绝"
                }
            }
            4 -> {
                val isCancel = custom.operatorId ==
                        UserManager.instance.getUserInfo()?.uid
                applyLayoutGravity(temp)
                if (isCancel) "已取消" else "对方已取消"
            }
            5 -> {
                // Unlike subtypes 3 and 4, this case is decided by who sent the message, not by
                // operatorId.
                val isSelf = temp?.timMessage?.isSelf == true
                applyLayoutGravity(temp)
                if (isSelf) "对方无应答" else "对方已取消"
            }
            else -> ""
        }

        // 自己发送的图标在右侧，对方发送的图标在左侧
        if (temp != null && temp.isSelf) {
            val imageRes = if (useAlternateIcon(temp)) R.mipmap.ic_call_alt else R.mipmap.ic_call
            contentView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, imageRes, 0)
        } else {
            contentView?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_call, 0, 0, 0)
        }
        contentView?.text = endText
        contentView?.compoundDrawablePadding = ScreenUtil.dpToPx(4f)

        // The listener is set again on every bind, so it always uses this bind's message and
        // position.
        bubbleLayout()?.setClickListener {
            if (temp != null) {
                // Storing 1 makes applyLayoutGravity's customInt check fail on the next bind, so
                // the indicator stays hidden for this message.
                temp.customInt = markedValue
            }
            indicatorView()?.visibility = View.GONE
            itemActionListener()?.onItemAction(it, position, temp)
        }
    }

    fun applyLayoutGravity(temp: ImMessageInfo?) {

        // The indicator is shown only when timMessage.isSelf is exactly false; a null timMessage
        // counts as not shown, just like a self message.
        if (temp == null || temp.customInt != boundCustomInt || temp.timMessage?.isSelf != false) {
            indicatorView()?.visibility = View.GONE
            return
        }

        val params = indicatorView()?.layoutParams as LinearLayout.LayoutParams
        // Centre the indicator vertically beside the bubble before it is shown.
        params.gravity = Gravity.CENTER_VERTICAL
        indicatorView()?.visibility = View.VISIBLE
        indicatorView()?.layoutParams = params
    }
}
