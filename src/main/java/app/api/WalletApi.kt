/*
 * Declares wallet, withdrawal, recharge, backpack, grab-order, VIP and real-name endpoints as
 * suspend Retrofit calls with nullable results. /money/withdrawPage and /money/withdrawApply are
 * each declared twice, parsing the same endpoint into either TellerDrawPage or TellerDrawPageNew,
 * so the method the caller picks decides which model gets filled. The recharge, grab and VIP order
 * calls all return PayInfoBean, as do the recharge and grab state queries, so one model carries
 * both a created order and its queried state.
 */
package app.api

import com.garrovia.chat.common.net.entity.AssetLog
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BankcardResp
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CheckCouponResponse
import com.garrovia.chat.common.net.entity.CouponResponse
import com.garrovia.chat.common.net.entity.CreateVipOrderRequest
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.ExchangeResponse
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.TellerDrawPage
import com.garrovia.chat.common.net.entity.TellerDrawPageNew
import com.garrovia.chat.common.net.entity.TrueName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 钱包/充值/提现相关接口
 */
interface WalletApi {

    @GET("/money/balance")
    suspend fun getBalance(): BalanceBean?

    @GET("/money/productlist")
    suspend fun getExchangeProducts(): ExchangeResponse?

    @GET("/money/withdrawPage")
    suspend fun getWithdrawPage(): TellerDrawPage?

    @GET("/money/withdrawPage")
    suspend fun getWithdrawPageNew(): TellerDrawPageNew?

    @POST("/money/withdrawApply")
    suspend fun applyWithdraw(@Body request: DrawApply): TellerDrawPage?

    @POST("/money/withdrawApply")
    suspend fun applyWithdrawNew(@Body request: DrawApply): TellerDrawPageNew?

    @GET("/money/assetLogList")
    suspend fun getAssetLogList(@QueryMap params: Map<String, Int>): PageBean<AssetLog>?

    @POST("/money/exchange")
    suspend fun exchangeGoods(@Body request: BaseRequest): GoodsResponse?

    @POST("/money/exchangeV2")
    suspend fun exchangeV2(@Body request: BaseRequest): ExchangeResponse?

    @POST("/user/verifyWithdrawBankcard")
    suspend fun verifyWithdrawBankcard(@Body request: Map<String, String>): BankcardResp?

    // 充值
    @GET("/recharge/productlist")
    suspend fun getRechargeProducts(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): GoodsResponse?

    @POST("/v2/recharge/order")
    suspend fun createRechargeOrder(@Body request: BaseRequest): PayInfoBean?

    @GET("/recharge/orderQuery")
    suspend fun queryRechargeOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PayInfoBean?

    // 背包/抢单
    @GET("/backpack/list")
    suspend fun getBackpackList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): CouponResponse?

    @GET("/backpack/checkValid")
    suspend fun checkBackpackCoupon(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): CheckCouponResponse?

    @POST("/grab/genOrder")
    suspend fun genGrabOrder(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PayInfoBean?

    @GET("/grab/orderState")
    suspend fun getGrabOrderState(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): PayInfoBean?

    // VIP 创建订单
    @POST("/v2/vip/createOrder")
    suspend fun createVipOrder(@Body request: CreateVipOrderRequest): PayInfoBean?

    // 真名（隐私实名信息）
    @GET("/user/getHideRealInfo")
    suspend fun getHideRealInfo(): TrueName?

}
