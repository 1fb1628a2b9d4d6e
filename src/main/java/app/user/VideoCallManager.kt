package app.user

/**
 * Whether a one-to-one audio or video call is going on: one of the call pages is open.
 */
object VideoCallManager {

    private val callPages = listOf("MessageVideoActivity", "MessageVoiceActivity", "AudioChatActivity")

    fun getVideoCallingType(): Boolean =
        callPages.any { ActivityStackManager.getInstance().findActivityBySimpleName(it) != null }
}
