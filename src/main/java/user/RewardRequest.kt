package user

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ui.RequestLauncher
import app.user.CallManager
import app.user.ImNotifier
import com.garrovia.chat.common.net.entity.AudioVideoCallBean

/**
 * A reward call: the server checks a video call to the user in callBean may start; then, with the
 * camera and microphone granted, the call page opens. A refusal goes to CallManager's handling
 * (recharge dialog, ban notice).
 */
class RewardRequest(val activity: FragmentActivity, val callBean: AudioVideoCallBean) {

    private val repo by lazy { CallManager.CallRepo() }

    fun execute(onResult: (Boolean) -> Unit) {
        val uid = callBean.userId.orEmpty()
        RequestLauncher.launch(
            scope = activity.lifecycleScope,
            block = { repo.checkBeforeCall(uid, 2) },
            onSuccess = { res ->
                val call = {
                    CallManager.instance.requestVideoPermission(activity) {
                        ImNotifier.startVideoCall(callBean)
                    }
                }
                if (res.isSuccess) call() else CallManager.instance.handleError(activity, res.code, res.msg, true, call = call)
                onResult(res.isSuccess)
            }
        )
    }
}
