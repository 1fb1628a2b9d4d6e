// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry here serves and which needs
// native code and Tencent's cloud: an in-memory, one-device IM built from what the app calls.
// The app reads some fields both as getX() calls and as properties (as Kotlin allows for a Java SDK),
// so those have a property plus a function of the real name.
package com.tencent.imsdk.v2

class V2TIMMessage internal constructor(
    private val type: Int,
    private val text: V2TIMTextElem?,
    private val custom: V2TIMCustomElem?
) {
    var msgID: String = ""
        internal set
    var status: Int = V2TIM_MSG_STATUS_SENDING
        internal set
    var faceUrl: String? = null
        internal set

    /** The other user of the one-to-one chat: the receiver of own messages, the sender of others'. */
    @get:JvmName("userIDValue")
    var userID: String = ""
        internal set

    @get:JvmName("nickNameValue")
    var nickName: String? = null
        internal set

    @get:JvmName("isSelfValue")
    var isSelf: Boolean = false
        internal set

    var isExcludedFromLastMessage: Boolean = false
    var isExcludedFromUnreadCount: Boolean = false

    /** Order in the store, to keep messages of the same second in sequence. */
    internal var seq: Long = 0
    private var time: Long = 0
    private var cloudCustomData: String? = null
    private val offlinePushInfo = V2TIMOfflinePushInfo()

    fun getUserID(): String = userID

    fun getNickName(): String? = nickName

    fun isSelf(): Boolean = isSelf

    /** Seconds since the epoch. */
    fun getTimestamp(): Long = time

    internal fun setTimestamp(seconds: Long) {
        time = seconds
    }

    fun getSeq(): Long = seq

    fun getElemType(): Int = type

    fun getTextElem(): V2TIMTextElem = text ?: throw NullPointerException("not a text message")

    fun getCustomElem(): V2TIMCustomElem = custom ?: throw NullPointerException("not a custom message")

    fun getOfflinePushInfo(): V2TIMOfflinePushInfo = offlinePushInfo

    fun getCloudCustomData(): String? = cloudCustomData

    fun setCloudCustomData(data: String?) {
        cloudCustomData = data
    }

    companion object {
        const val V2TIM_ELEM_TYPE_NONE = 0
        const val V2TIM_ELEM_TYPE_TEXT = 1
        const val V2TIM_ELEM_TYPE_CUSTOM = 2
        const val V2TIM_ELEM_TYPE_IMAGE = 3
        const val V2TIM_ELEM_TYPE_SOUND = 4

        const val V2TIM_MSG_STATUS_SENDING = 1
        const val V2TIM_MSG_STATUS_SEND_SUCC = 2
        const val V2TIM_MSG_STATUS_SEND_FAIL = 3
    }
}
