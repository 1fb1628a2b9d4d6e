package com.garrovia.chat.common.util

import app.util.JsonMapper
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.CustomBean
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns IM messages into the chat log attached to a report.
 */
object IMHistoryUtil {

    /** One message of the log; customBean is the decoded custom element, null for other types. */
    class ReportMsg(
        val msgId: String,
        val isSelf: Boolean,
        val sender: String,
        val timestamp: Long,
        val seq: Long,
        val content: String,
        val customBean: CustomBean?
    )

    fun convert(message: V2TIMMessage): ReportMsg {
        val customBean = if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            runCatching {
                JsonMapper.plainGson.fromJson(String(message.getCustomElem().getData(), Charsets.UTF_8), CustomBean::class.java)
            }.getOrNull()
        } else null
        val content = when (message.getElemType()) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> message.getTextElem().getText()
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> String(message.getCustomElem().getData(), Charsets.UTF_8)
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[语音]"
            else -> "[消息]"
        }
        return ReportMsg(
            message.msgID, message.isSelf, message.getNickName() ?: message.getUserID(),
            message.getTimestamp(), message.getSeq(), content, customBean
        )
    }

    /**
     * Writes the messages, one line each in the given order, to a file in the cache and returns
     * its path. In a group log the sender's name heads each line, otherwise 我 or 对方.
     */
    fun buildReport(messages: List<ReportMsg>, isGroup: Boolean): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val text = messages.joinToString("\n") { msg ->
            val who = if (msg.isSelf) "我" else if (isGroup) msg.sender else "对方"
            "${format.format(Date(msg.timestamp * 1000))} $who: ${msg.content}"
        }
        val file = File(BaseApplication.instance.cacheDir, "im_report_${System.currentTimeMillis()}.txt")
        file.writeText(text)
        return file.absolutePath
    }
}
