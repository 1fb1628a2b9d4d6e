package viewmodel

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.TellerDrawPageNew
import com.garrovia.chat.common.util.AppToast
import unnamed.ResultLiveData
import walletrepo.WalletRepository

/**
 * The withdraw page: balance, bound accounts, rates and fee tickets, and the withdraw request.
 */
class TellerViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepository() }

    val drawPageState = ResultLiveData<TellerDrawPageNew>()

    /** The last page loaded, null until the first load succeeds. */
    var drawPage: TellerDrawPageNew? = null
        private set

    fun requestDrawPageInit() {
        launch({ repository.getWithdrawPage() }, {
            if (it.isSuccess) drawPage = it.data
            drawPageState.value = it
        })
    }

    /**
     * A withdraw the backend accepted reloads the page, so the balance shown drops.
     */
    fun submitDraw(apply: DrawApply) {
        launch({ repository.applyWithdraw(apply) }, {
            if (it.isSuccess) {
                AppToast.show("提现申请已提交")
                requestDrawPageInit()
            }
        })
    }
}
