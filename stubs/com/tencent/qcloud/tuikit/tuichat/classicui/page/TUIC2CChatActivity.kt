// Stand-in for TUIKit's one-to-one chat page (com.tencent.qcloud.tuikit.tuichat), which no registry here
// serves: a plain page, built in code, that lists the chat's messages and sends text through the IM SDK
// stand-in (com.tencent.imsdk.v2). Its header has the app's own extensions of the page: the chat data
// (ChatViewModel, GET /chat/info), the common words (CommonWordDialog) and the "more" menu (ChatMoreDialog);
// the app's custom messages show in its own holders (call, tips) and beans (gift).
package com.tencent.qcloud.tuikit.tuichat.classicui.page

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.chat.MessageInfoConverter
import app.user.CallManager
import chat.message.holder.CallMessageHolder
import chat.message.holder.CustomMessageHolderBase
import com.garrovia.chat.common.dialog.ChatMoreDialog
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.tencent.qcloud.tuikit.tuichat.bean.message.CusGiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CusTipMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CusTipsMessageHolder
import com.garrovia.chat.common.dialog.CommonWordDialog
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatViewModel
import com.garrovia.chat.common.net.entity.ImBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback

class TUIC2CChatActivity : AppCompatActivity() {
    /** The other user's id: the "chatId" extra, or the user of the "INFO_KEY" ImBean. */
    private var chatId: String = ""
    private lateinit var scrollView: ScrollView
    private lateinit var messageList: LinearLayout
    private lateinit var input: EditText

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            if (msg.userID != chatId) return
            addMessageView(msg)
            if (!msg.isSelf) V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bean = intent.getParcelableExtra<ImBean>("INFO_KEY")
        chatId = intent.getStringExtra("chatId") ?: bean?.userId.orEmpty()
        val chatName = bean?.nickName?.takeIf { it.isNotEmpty() } ?: V2TIMManager.getInstance().account(chatId)?.first ?: chatId
        title = chatName

        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        val header = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        header.addView(TextView(this).apply {
            text = chatName
            textSize = 18f
            setPadding(24, 24, 24, 24)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(Button(this).apply {
            text = "常用语"
            setOnClickListener {
                chatViewModel.netChatInfo.value?.let { info ->
                    CommonWordDialog.show(this@TUIC2CChatActivity, info) { word -> chatViewModel.sendCommonWords(chatId, word) }
                }
            }
        })
        header.addView(Button(this).apply {
            text = "更多"
            setOnClickListener { ChatMoreDialog.show(this@TUIC2CChatActivity, chatId) }
        })
        root.addView(header)
        chatViewModel.getChatInfo(chatId)
        messageList = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        scrollView = ScrollView(this).apply { addView(messageList) }
        root.addView(scrollView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        val inputRow = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        input = EditText(this)
        inputRow.addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        inputRow.addView(Button(this).apply {
            text = "发送"
            setOnClickListener { sendText() }
        })
        root.addView(inputRow)
        setContentView(root)

        loadHistory()
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null)
    }

    override fun onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        super.onDestroy()
    }

    private fun loadHistory() {
        val option = V2TIMMessageListGetOption().apply {
            getType = V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
            // Loads the whole chat in one call, unlike TUIKit's page, which loads the history a
            // page at a time as the user scrolls up.
            count = Int.MAX_VALUE
            userID = chatId
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>?) {
                // The history comes newest first; the page lists oldest first.
                t.orEmpty().reversed().forEach { addMessageView(it) }
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    private fun sendText() {
        val text = input.text.toString().trim()
        if (text.isEmpty()) return
        V2TIMManager.getInstance().sendC2CTextMessage(text, chatId, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage?) {
                input.setText("")
            }

            override fun onError(code: Int, desc: String?) {
                Toast.makeText(this@TUIC2CChatActivity, desc ?: "发送失败", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The app's own custom messages (JSON payload) go to its holders: type 6 to the call bubble,
     * whose tap calls the other user again; type 5 shows the gift's text; any other type to the
     * tips row (with its real-person verification link).
     */
    private fun customRow(msg: V2TIMMessage): android.view.View? {
        val info = MessageInfoConverter.convertTIMMessage2MessageInfo(msg) ?: return null
        val custom = info.customBean ?: return null
        return when (custom.type) {
            6 -> CallMessageHolder(FrameLayout(this)).apply {
                onItemActionListener = CustomMessageHolderBase.OnItemActionListener { _, _, _ ->
                    CallManager.getInstance().startCall(this@TUIC2CChatActivity, true, chatId, title.toString(), "",
                        TTCallSourceType.messageView, callContent = "")
                }
                layoutViews(info, messageList.childCount)
            }.itemView
            5 -> TextView(this).apply { text = CusGiftMessageBean(info).onGetDisplayString() }
            else -> CusTipsMessageHolder(FrameLayout(this)).apply { layoutViews(CusTipMessageBean(info), messageList.childCount) }.itemView
        }
    }

    private fun addMessageView(msg: V2TIMMessage) {
        val content = when (msg.getElemType()) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> msg.getTextElem().getText()
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> customRow(msg)?.let { row ->
                messageList.addView(row.apply { tag = msg.msgID })
                scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
                return
            } ?: msg.getCustomElem().getDescription()
            else -> "[消息]"
        }
        messageList.addView(TextView(this).apply {
            text = content
            tag = msg.msgID
            gravity = if (msg.isSelf) Gravity.END else Gravity.START
            setPadding(24, 12, 24, 12)
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        scrollView.post { scrollView.fullScroll(ScrollView.FOCUS_DOWN) }
    }
}
