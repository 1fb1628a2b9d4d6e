/*
 * Fetches the wallet balance through WalletRepository on each loadBalance call and posts the
 * returned result to balanceData. No state is kept between calls.
 */
package app.wallet

import walletrepo.WalletRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.BalanceBean
import unnamed.ResultLiveData

class WalletViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepository() }


    val balanceData = ResultLiveData<BalanceBean>()


    fun loadBalance() {

        launch(
            request = { repository.getBalance() },
            onSuccess = { balanceData.value = it }
        )

    }
}
