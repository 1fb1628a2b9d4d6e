/*
 * Displays a message's extra field as bubble-tinted text through TextHelper. If info or extra is
 * null, it shows a parse-error notice instead.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import app.chat.R
import app.text.TextHelper
import com.garrovia.chat.common.extension.appendBubbleTextColor as applyBubbleTextColor
import com.garrovia.chat.common.net.entity.ImMessageInfo

class ExtraTextHolder(view: View) : BaseMessageHolder(view) {

    var messageText: TextView? = null

    override fun findViews() {
        messageText = contentView?.findViewById(R.id.message_tv)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_message_extra_text
    }

    override fun bind(info: ImMessageInfo?, position: Int) {
        messageText?.applyBubbleTextColor(info)
        val message = (info?.extra ?: "抱歉，消息解析错误").toString()
        // Unlike the safe call above, the !! throws if findViews did not find message_tv.
        TextHelper.showText(messageText!!, message, matchParent = false)
    }
}
