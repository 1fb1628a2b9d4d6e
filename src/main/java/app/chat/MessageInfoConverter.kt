package app.chat

import app.util.JsonMapper
import com.garrovia.chat.common.net.entity.CloudCustomBean
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Turns an IM SDK message into the app's ImMessageInfo: sender, side, time, and for a custom
 * message its JSON payload decoded as CustomBean; the cloud custom data decodes as
 * CloudCustomBean.
 */
object MessageInfoConverter {

    /** Null for a message whose custom payload is not the app's JSON. */
    fun convertTIMMessage2MessageInfo(msg: V2TIMMessage): ImMessageInfo? {
        val info = ImMessageInfo()
        info.timMessage = msg
        info.isSelf = msg.isSelf()
        info.userId = msg.getUserID()
        info.fromUser = if (msg.isSelf()) "" else msg.getUserID()
        info.msgType = msg.getElemType()
        info.msgTime = msg.getTimestamp()
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            info.customBean = runCatching {
                JsonMapper.plainGson.fromJson(String(msg.getCustomElem().getData()), CustomBean::class.java)
            }.getOrNull() ?: return null
        }
        info.cloudCustomBean = msg.getCloudCustomData()?.let {
            runCatching { JsonMapper.plainGson.fromJson(it, CloudCustomBean::class.java) }.getOrNull()
        }
        return info
    }
}
