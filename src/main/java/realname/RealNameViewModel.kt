package realname

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.RealPeopleCertifyInfoResponse
import com.garrovia.chat.common.net.entity.TrueName
import unnamed.ResultLiveData
import walletrepo.WalletRepository

/**
 * The user's verified real name and ID number (partly hidden), shown on the bind pages; and the
 * real-name verification itself: name and ID number, then a face check, then the server's verdict.
 */
class RealNameViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepository() }

    val trueNameResult = ResultLiveData<TrueName>()

    fun loadTrueName() {
        launch({ repository.getHideRealInfo() }, trueNameResult)
    }

    private val userRepository by lazy { BaseRepository() }

    val certifyInfoResult = ResultLiveData<RealPeopleCertifyInfoResponse>()
    val realNameResult = ResultLiveData<Any>()

    /** Sends the name and ID number; the answer carries the face-verify SDK's parameters. */
    fun verifyRealName(name: String, idNumber: String) {
        launch({ userRepository.request { ApiProvider.userApi.realNameVerify(idNumber, name, "") } }, certifyInfoResult)
    }

    /** Asks the server for the verdict of the face check of this order. */
    fun checkRealNameResult(orderNo: String) {
        launch({ userRepository.request { ApiProvider.userApi.getRealNameResult(orderNo) } }, realNameResult)
    }
}
