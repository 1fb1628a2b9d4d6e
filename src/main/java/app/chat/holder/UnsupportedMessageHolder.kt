/*
 * Fallback holder for messages this version cannot show. It reuses the extra-text layout and sets
 * a fixed upgrade prompt, tinted for the bubble, without reading the message content.
 */
package app.chat.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.chat.R
import com.garrovia.chat.common.extension.appendBubbleTextColor as applyBubbleTextColor
import com.garrovia.chat.common.net.entity.ImMessageInfo

class UnsupportedMessageHolder(view: View) : BaseMessageHolder(view) {

    var unsupportedText: TextView? = null


    override fun findViews() {
        // Uses the same message_tv id as ExtraTextHolder, because both inflate
        // item_chat_message_extra_text.
        unsupportedText = contentView?.findViewById<TextView>(R.id.message_tv)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_message_extra_text
    }

    @SuppressLint("SetTextI18n")
    override fun bind(info: ImMessageInfo?, position: Int) {
        unsupportedText?.applyBubbleTextColor(info)
        // The \n splits the prompt across two lines.
        unsupportedText?.text = "当前版本无法显示该内容，请在\n应用商店升级最新版本后查看"
    }
}
