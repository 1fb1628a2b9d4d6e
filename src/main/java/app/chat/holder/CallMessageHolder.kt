/*
 * Renders a call-record chat message as one status label. bind accepts only a custom payload of
 * type 6, tints the label for the bubble, and then applyCallStatus picks the text from the subtype
 * and places a call icon on the side that matches the sender. findViews must run before bind so
 * that statusText is set; otherwise the safe calls skip every update.
 */
package app.chat.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.chat.R
import app.user.UserManager
import app.util.ScreenUtil
import app.util.TimeUtils
import com.garrovia.chat.common.extension.appendBubbleTextColor as applyBubbleTextColor
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo

/**
 * 通话类型
 */
class CallMessageHolder(view: View) : BaseMessageHolder(view) {

    /**
     * Stays null until findViews finds status_tv inside contentView, so every write to it goes
     * through a safe call.
     */
    var statusText: TextView? = null


    override fun findViews() {
        statusText = contentView?.findViewById<TextView>(R.id.status_tv)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_message_call
    }

    @SuppressLint("ResourceAsColor")
    override fun bind(info: ImMessageInfo?, position: Int) {
        if (info == null) {
            return
        }

        // If there is no custom payload, or its type is not 6, the label is left as it was.
        val customBean = info.customBean ?: return

        if (customBean.type == 6) {
            statusText?.applyBubbleTextColor(info)
            applyCallStatus(info, customBean, position)
        }


    }

    fun applyCallStatus(info: ImMessageInfo?, bean: CustomBean, position: Int) {

        // Subtype chooses the text: 1 is a video call, 2 is a duration, 3 is rejected, 4 is
        // cancelled, and 5 is no answer or cancelled. Any other subtype gives an empty label.
        val status = when (bean.subtype) {
            1 -> {
                "视频通话"
            }

            2 -> {
                // A hangupType of 0 shows a normal call length. Any other value shows the same
                // duration marked as interrupted.
                if (bean.hangupType == 0) {
                    "通话时长 ${TimeUtils.formatDuration(bean.duration.toInt())}"
                } else {
                    "异常中断 ${TimeUtils.formatDuration(bean.duration.toInt())}"
                }
            }

            3 -> {    //拒绝通话
                // If no user info is stored, the uid is null, so only a null operatorId would
                // count as the current user.
                if (bean.operatorId == UserManager.instance.getUserInfo()?.uid) {
                    "已拒绝"
                } else {
                    "对方已拒绝"
                }
            }

            4 ->
            {
                if (bean.operatorId == UserManager.instance.getUserInfo()?.uid) {
                    "已取消"
                } else {
                    "对方已取消"
                }
            }

            5 -> {
                // For subtype 5 the message's own sender picks between the no-answer and cancelled
                // text, not operatorId.
                if (info?.timMessage?.isSelf == true) "对方无应答" else "对方已取消"
            }

            else -> {
                ""
            }
        }

        // Outgoing messages put the icon on the right, using the arrow variant for special
        // bubbles. Incoming messages put the plain icon on the left.
        if (info?.isSelf == true) {
            val drawableRes = if (isSpecialBubble(info)) {
                R.mipmap.ic_call_white_message_right_arrow
            } else {
                R.mipmap.ic_call_white_message_right
            }
            statusText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0)

        } else {
            statusText?.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_call_white_message_right, 0, 0, 0)

        }

        statusText?.text = status

        // The 4 dp gap is converted to pixels before it is applied.
        statusText?.compoundDrawablePadding = ScreenUtil.dpToPx(4f)
    }

}
