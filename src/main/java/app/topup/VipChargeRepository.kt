/*
 * Handles VIP purchases: creating a paid order that returns payment info, fetching VIP info, and
 * exchanging diamonds or gold for VIP. Each method sends its call through the inherited request
 * helper and declares a non-null response.
 */
package app.topup

import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.CreateVipOrderRequest
import com.garrovia.chat.common.net.entity.DiamondGoldVipOrderRequest
import com.garrovia.chat.common.net.entity.PayInfoBean
import app.api.ApiProvider
import base.BaseRepository

class VipChargeRepository : BaseRepository() {
    suspend fun createVipOrder(goodsId: Int, payMethod: Int): ApiResponse<PayInfoBean> = request {
        ApiProvider.walletApi.createVipOrder(CreateVipOrderRequest(goodsId, payMethod))
    }

    suspend fun getVip(): ApiResponse<BuyVipResponse> = request {
        ApiProvider.miscApi.getVipInfo()
    }

    /**
     * The type argument is sent unchanged in the exchange body alongside goodsId.
     */
    suspend fun diamondAndGoldBuyVip(goodsId: Int, type: Int): ApiResponse<Any> = request {
        ApiProvider.miscApi.exchangeVip(DiamondGoldVipOrderRequest(goodsId, type))
    }
}
