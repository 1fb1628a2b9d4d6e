package viewmodel

import app.api.ApiProvider
import app.user.UserManager
import base.BaseRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.AvatarRequest
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import unnamed.ResultLiveData

/**
 * Avatar real-person check: the server's verdict on a face verification (passedState) and the
 * avatar change after a failed check (avatarChangedState).
 */
class AuthorizationViewModel : BaseViewModel() {

    private val repository = BaseRepository()

    private val passedResult = ResultLiveData<Any>()
    private val avatarChangedResult = ResultLiveData<Any>()

    fun passedState() = passedResult

    fun avatarChangedState() = avatarChangedResult

    private val faceInfoResult = ResultLiveData<RealPeopleCertifyInfoResponse>()

    fun faceInfoState() = faceInfoResult

    /** Asks the server for the parameters of a Tencent face verification of the signed-in user. */
    fun loadFaceVerifyInfo() {
        launch({ repository.request { ApiProvider.userApi.getFaceVerifyInfo() } }, faceInfoResult)
    }

    /** Asks the server for the result of the Alipay face verification with this certify id. */
    fun verifyCertify(certifyId: String) {
        launch({ repository.request { ApiProvider.userApi.getFaceVerifyDescribe(certifyId) } }, passedResult)
    }

    /** Asks the server for the result of the Tencent face verification of this order. */
    fun verifyRealPeople(orderNo: String) {
        launch({ repository.request { ApiProvider.userApi.getFaceResult(orderNo) } }, passedResult)
    }

    fun updateAvatar(avatar: String) {
        launch({ repository.request { ApiProvider.userApi.setAvatar(AvatarRequest(avatar)) } }, avatarChangedResult)
    }

    /** Reloads the signed-in user's base info into UserManager. */
    fun refreshUserInfo() {
        launch({ repository.request(showLoading = false) { ApiProvider.miscApi.getUserBaseInfo() } }, {
            it.data?.let { info -> UserManager.instance.setUserInfo(info) }
        })
    }
}
