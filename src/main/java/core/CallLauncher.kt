package core

import androidx.fragment.app.FragmentActivity
import app.user.ImNotifier
import com.garrovia.chat.common.net.entity.AudioVideoCallBean

/**
 * Starts a call to the user in callBean from a page (ImNotifier refuses it while a call, greeting
 * mode, a mute or no network stands in the way).
 */
class CallLauncher(val activity: FragmentActivity, val callBean: AudioVideoCallBean) {

    /** A video call (camera as callBean says); then onStarted. */
    fun startCall(onStarted: () -> Unit = {}) {
        if (activity.isFinishing) return
        ImNotifier.startVideoCall(callBean)
        onStarted()
    }

    /** A voice call. */
    fun start() {
        if (activity.isFinishing) return
        ImNotifier.startAudioCall(callBean)
    }
}
