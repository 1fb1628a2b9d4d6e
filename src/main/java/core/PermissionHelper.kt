package core

import androidx.fragment.app.FragmentActivity
import app.user.CallManager

/**
 * Asks for a call's permissions before it starts; onGranted runs only when all are granted, and a
 * refusal shows the dialog that leads to the app settings.
 */
object PermissionHelper {

    /** Microphone, for a voice call. */
    fun checkCallPermission(activity: FragmentActivity, onGranted: () -> Unit) =
        CallManager.instance.requestAudioPermission(activity, onGranted)

    /** Camera and microphone, for a video call. */
    fun checkVideoCallPermission(activity: FragmentActivity, onGranted: () -> Unit) =
        CallManager.instance.requestVideoPermission(activity, onGranted)
}
