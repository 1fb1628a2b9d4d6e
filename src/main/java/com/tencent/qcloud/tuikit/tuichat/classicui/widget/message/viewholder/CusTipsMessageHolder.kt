/*
 * Shows custom tip messages in the chat list. The base holder lays out the row, then the tip text
 * goes into the tips view. A fixed phrase in that text becomes a blue clickable span that
 * navigates to the /user/realHeader route.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.TextView
import app.route.Router
import app.ui.ClickSpan
import app.ui.getColorCompat
import com.garrovia.chat.common.extension.setClickableSpans
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.CusTipMessageBean

class CusTipsMessageHolder(itemView: View) : MessageBaseHolder<TUIMessageBean>(itemView) {
    var mChatTipsTv: TextView = itemView.findViewById(R.id.chat_tips_tv)

    override fun layoutViews(msg: TUIMessageBean, position: Int) {
        super.layoutViews(msg, position)
        // Other bean types get only the base layout, and the tip view is not updated for them.
        if(msg is CusTipMessageBean) {
          // The plain text is set first, and setClickableSpans then receives the same text so that
          // the phrase inside it can become the link span.
          mChatTipsTv.text = msg.text

          val text = msg.text
          mChatTipsTv.setClickableSpans(
             text,
             false,
              ClickSpan(
                  itemView.context.getColorCompat(R.color.blue),
                   "前往真人认证"){

                      Router.navigate("/user/realHeader")
              }
          )
       }
     }

    /**
     * Supplies the custom tips layout as this holder's variable content.
     */
    public override fun getVariableLayout(): Int {
        return R.layout.message_adapter_content_custom_tips
    }
}
