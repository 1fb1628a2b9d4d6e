package viewmodel

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BankcardResp
import com.garrovia.chat.common.net.entity.TrueName
import unnamed.ResultLiveData
import walletrepo.WalletRepository

/**
 * Binds a bank card for withdrawing; the card is checked by the backend, which then sends an SMS
 * code to the phone given.
 */
class TellerBindBankViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepository() }
    private val bankcardResult = ResultLiveData<BankcardResp>()
    private val trueNameResult = ResultLiveData<TrueName>()

    fun bankcardState() = bankcardResult

    fun trueNameState() = trueNameResult

    fun bindBankCard(phone: String, bankCardNo: String, name: String, idCardNo: String) {
        launch({ repository.verifyWithdrawBankcard(phone, bankCardNo, name, idCardNo) }, bankcardResult)
    }

    fun loadTrueName() {
        launch({ repository.getHideRealInfo() }, trueNameResult)
    }
}
