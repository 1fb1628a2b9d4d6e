/*
 * Loads and updates the current user's data for screens. Each public method passes a repository
 * call and a result callback to launch from BaseViewModel. The callback either stores the result
 * in a LiveData field or acts on it directly. The three load methods cancel their previous job
 * first, so only the latest request of each kind can publish. The other methods keep no job, so
 * repeated calls can overlap.
 */
package app.user

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.CheckHasCallResponse
import com.garrovia.chat.common.net.entity.HeartResponse
import com.garrovia.chat.common.net.entity.LikeMeTotal
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.MyInfo
import com.garrovia.chat.common.net.entity.SignSuccess
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import app.route.Router
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import kotlinx.coroutines.Job
import manager.UserRepository
import unnamed.ResultLiveData

class UserInfoViewModel : BaseViewModel() {

    val repository: UserRepository = UserRepository()


    val userBaseInfoState = ResultLiveData<UserBaseInfoResponse>()
    val checkHasCallState = MutableLiveData<CheckHasCallResponse>()
    val likeMeTotalState = ResultLiveData<LikeMeTotal>()
    val myInfoState = ResultLiveData<MyInfo>()
    val myDetailState = ResultLiveData<MyDetailBean>()
    @get:JvmName("heartStateValue")
    val heartState = ResultLiveData<HeartResponse>()
    /**
     * The property getter is renamed to heartStateValue on the JVM so that this explicit
     * getHeartState can exist without a signature clash.
     */
    fun getHeartState() = heartState
    val signSuccessState = ResultLiveData<SignSuccess>()


    /**
     * These hold the last job started by each load method, so that the next call of the same
     * method can cancel it before starting again.
     */
    private var myInfoJob: Job? = null
    private var myDetailJob: Job? = null
    private var likeMeTotalJob: Job? = null


    fun loadMyDetail() {
        myDetailJob?.cancel()
        myDetailJob = launch({
            repository.getUserInfo()
        }, {
            myDetailState.value = it
        })
    }

    fun loadMyInfo() {
        myInfoJob?.cancel()
        myInfoJob = launch({
            repository.getMyInfo()
        }, {
            myInfoState.value = it
        })
    }

    fun loadNewLikeMeTotal() {
        likeMeTotalJob?.cancel()
        likeMeTotalJob = launch({
            repository.getNewLikeMeTotal()
        }, {
            likeMeTotalState.value = it
        })
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun checkHasCall() {
        launch({
            repository.checkHasCall()
        }, {
            // Failed results are dropped here, so observers keep the last successful value.
            if (it.isSuccess) {
                checkHasCallState.value = it.data
            }
        })
    }

    fun sendHeart(userId: String, status: Int? = null, archiveId: Int? = null, fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) {
        launch({
            repository.heart(userId, status, archiveId)
        }, {
            // Every result is published first. On failure, the cash-not-enough code opens the
            // recharge dialog on the current activity, or does nothing if there is none. Code 409
            // navigates to the common-words route instead.
            heartState.value = it
            if (!it.isSuccess) {
                if (it.code == HttpError.CASH_NOT_ENOUGH_ERROR.code) {
                    ActivityStackManager.instance.getCurrentActivity()?.let { activity ->
                        RechargeDialogHelper.show(activity, fromPage)
                    }
                } else if (it.code == 409) {
                    Router.navigate("/add/commonWords")
                }
            }
        })
    }

    fun refreshImSign() {
        launch({
            repository.requestImSig()
        }, {
            it.data?.let {
                // When data is present but sign is null, setImSig still runs, with an empty
                // string.
                val sign = it.sign ?: ""
                LoginManager.setImSig(sign)
            }
            // This log line runs for every response, successful or not.
            EventTracker.log(EventType.chat, "Im_Sign_res:${it.code}}")
            if (!it.isSuccess) {
                AnalyticsTracker.report(34, it.code.toString(), "1")
            }
        })
    }

    fun refreshUserInfo(loadState: Boolean = true) {
        launch({
            repository.getBaseUserInfo()
        }, {
            it.data?.let { user ->
                UserManager.instance.setUserInfo(user)
            }
            // Passing false refreshes UserManager without notifying observers.
            if (loadState) {
                userBaseInfoState.value = it
            }
        })
    }

    fun updateUserStatus(status: Int) {
        // The response is ignored because the callback is empty.
        launch({
            repository.updateUserStatus(status)
        }, {
        })
    }
}
