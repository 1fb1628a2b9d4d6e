package realname

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.TrueName
import unnamed.ResultLiveData
import walletrepo.WalletRepository

/**
 * The user's verified real name and ID number (partly hidden), shown on the bind pages.
 */
class RealNameViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepository() }

    val trueNameResult = ResultLiveData<TrueName>()

    fun loadTrueName() {
        launch({ repository.getHideRealInfo() }, trueNameResult)
    }
}
