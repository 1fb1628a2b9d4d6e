package app.im

import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.ImBean

/**
 * What the IM side asks of the app: open a chat, a voice call or a video call.
 */
interface ImCallback {
    fun openChat(bean: ImBean)
    fun openVoiceCall(beanVideo: AudioVideoCallBean)
    fun openVideoCall(beanVideo: AudioVideoCallBean)
}
