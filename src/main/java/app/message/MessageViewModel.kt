/*
 * Holds call-screen state and actions. The companion keeps process-wide state shared by every
 * instance: a punishment countdown in countdownSeconds and a call timer writing formattedTime.
 * Instances forward answer, refuse and user-detail calls to MessageRepo through the inherited
 * launch, and only the user detail result is delivered, into userDetail.
 */
package app.message

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.util.CountdownTicker
import com.garrovia.chat.common.base.BaseViewModel
import unnamed.ResultLiveData
import com.garrovia.chat.common.net.entity.UserDetailBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MessageViewModel : BaseViewModel() {
    companion object {
        var timerJob: Job? = null
        var isPunishPaused = false // 是否暂停
        var isPunishActive = false // 是否处于惩罚中

        var countdownSeconds = MutableLiveData<Int>(-1)

        var formattedTime = MutableLiveData<String>()
        var countDownTimer = CountdownTicker(1000L) {
            formattedTime.value = it
        }

        fun startPunishTime(lifeOwner: LifecycleOwner, duration: Int?) {
            // Only one countdown runs at a time; a new start is allowed once stopPunishTime has
            // run or the owner's lifecycle scope has cancelled the job.
            if (timerJob?.isActive == true) return // 避免多次启动
            timerJob = lifeOwner.lifecycleScope.launch {
                countdownSeconds.value = duration
                delay(1000)
                while (isActive) {
                    // With duration 3 the value reads 2, 1, 0, -1 at one-second steps, then stays
                    // -1 while the loop keeps running until cancelled; a null duration stays null.
                    if ((countdownSeconds.value ?: 0) >= 0) countdownSeconds.value = countdownSeconds.value?.minus(1)
                    delay(1000)
                }
            }
        }

        fun restartCountDown() {
            // The replacement ticker is not started; call startCallTimer to resume the display.
            countDownTimer.stop()
            countDownTimer = CountdownTicker(1000L) {
                formattedTime.value = it
            }
        }

        fun stopPunishTime() {
            // countdownSeconds keeps its last value after the job is cancelled.
            timerJob?.cancel()
            timerJob = null
        }

        /** Starts the in-call time display (formattedTime). */
        fun startCallTimer() {
            countDownTimer.start()
        }
    }

    val userDetail = ResultLiveData<UserDetailBean>()

    val repo: MessageRepo by lazy { MessageRepo() }

    //同意或者拒绝接听
    fun answerOrHangup(roomId: String?, streamId: String?, type: Int) {
        // The empty success handler discards the response.
        launch({ repo.answerOrHangup(roomId, streamId, type) }, {})
    }

    fun audioRefuseAnswer(roomId: String?) {
        launch({ repo.audioRefuseAnswer(roomId) }, {})
    }

    //根据uid或者ttno获取用户详情
    fun fetchUserDetail(targetUid: String? = null, ttno: String? = null) {
        launch({ repo.getUserDetail(targetUid, ttno) }, userDetail)
    }

    fun loadUserDetail(targetUid: String?) = fetchUserDetail(targetUid)
}
