package walletrepo

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AssetLog
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BankcardResp
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.ExchangeResponse
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.TellerDrawPageNew
import com.garrovia.chat.common.net.entity.TrueName

/**
 * The wallet: balance, asset log, exchange goods, and withdrawing with its bound accounts.
 */
class WalletRepository : BaseRepository() {

    suspend fun getBalance(): ApiResponse<BalanceBean> = request {
        ApiProvider.walletApi.getBalance()
    }

    /**
     * lastId, the cursor of the previous page, is sent only when there is one.
     */
    suspend fun getWalletRecords(pageSize: Int, pageNum: Int, lastId: Int?): ApiResponse<PageBean<AssetLog>> =
        request {
            val params = mutableMapOf("pageSize" to pageSize, "pageNum" to pageNum)
            lastId?.let { params["lastId"] = it }
            ApiProvider.walletApi.getAssetLogList(params)
        }

    suspend fun getExchangeProducts(): ApiResponse<ExchangeResponse> = request {
        ApiProvider.walletApi.getExchangeProducts()
    }

    suspend fun getWithdrawPage(): ApiResponse<TellerDrawPageNew> = request {
        ApiProvider.walletApi.getWithdrawPageNew()
    }

    suspend fun applyWithdraw(apply: DrawApply): ApiResponse<TellerDrawPageNew> = request {
        ApiProvider.walletApi.applyWithdrawNew(apply)
    }

    /** The user's real name and ID number, partly hidden. */
    suspend fun getHideRealInfo(): ApiResponse<TrueName> = request {
        ApiProvider.walletApi.getHideRealInfo()
    }

    /**
     * The ID number is sent only when one was entered. A field error comes back with the field
     * in showPosition; the form shows its own loading.
     */
    suspend fun verifyWithdrawBankcard(
        mobile: String, cardNo: String, trueName: String, idNumber: String
    ): ApiResponse<BankcardResp> = request(showLoading = false) {
        val body = mutableMapOf("mobile" to mobile, "cardNo" to cardNo, "trueName" to trueName)
        if (idNumber.isNotEmpty()) body["idNumber"] = idNumber
        ApiProvider.walletApi.verifyWithdrawBankcard(body)
    }
}
