package app.topup

import app.util.toMap
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BalanceBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.PayInfoBean
import com.garrovia.chat.common.net.entity.Platform
import com.garrovia.chat.common.net.entity.TrueName
import app.api.ApiProvider

/**
 * Each method wraps one walletApi call in the request block inherited from BaseRepository and
 * returns its nullable ApiResponse. Requests are built from BaseRequest, with only the fields each
 * call needs set.
 */
class TopupRepo : BaseRepository() {
    /**
     * The return type is inferred from request, so it follows whatever type walletApi.getBalance
     * yields.
     */
    suspend fun getBalance() =
        request {
            ApiProvider.walletApi.getBalance()
        }

    /**
     *
     * @param site Int
     * @return ApiResponse<GoodsResponse>?
     */
    suspend fun getGoodsList(site: Int = 0): ApiResponse<GoodsResponse>? {

        return request {
            // Only geoSite is set, and it defaults to 0. The BaseRequest is flattened with toMap
            // before being passed to getRechargeProducts.
            val map = BaseRequest(geoSite = site).toMap()
            ApiProvider.walletApi.getRechargeProducts(map)
        }
    }

    /**
     *
     * @param id Int
     * @param payType String
     * @return ApiResponse<PayInfoBean>?
     */
    suspend fun getPayInfoByPayType(
        id: Int,
        payType: String,
        userCouponId: String
    ): ApiResponse<PayInfoBean>? {
        // Server-side pay type code for the chosen platform
        val payTypeValue = when (payType) {
            // Maps the platform string to the numeric pay type that goes in BaseRequest.payType:
            // ALI_PAY gives 2, WECHAT_PAY gives 1 and HONOR_PAY gives 7.
            Platform.ALI_PAY -> 2
            Platform.WECHAT_PAY -> 1
            Platform.HONOR_PAY -> 7
            else -> {
                // Any other payType string falls back to 1, the same code as WECHAT_PAY. For
                // example, an unrecognised value ends up as payType = 1.
                1
            }
        }
        return request {

            // Unlike the map-based calls, the BaseRequest object itself is passed to
            // createRechargeOrder. Only goodsId, payType and userCouponId are filled in.
            val request = BaseRequest(
                goodsId = id, payType = payTypeValue,
                userCouponId = userCouponId,
            )
            ApiProvider.walletApi.createRechargeOrder(request)
        }
    }

    /**
     *
     * @param sn String
     * @return ApiResponse<PayInfoBean>?
     */
    suspend fun checkPayState(sn: String): ApiResponse<PayInfoBean>? {
        return request {
            // Only transSn is set, so the query is keyed solely by the order serial passed in.
            val map = BaseRequest(transSn = sn).toMap()
            ApiProvider.walletApi.queryRechargeOrder(map)
        }
    }

    /**
     *
     * @param sn String
     * @return ApiResponse<TrueName>?
     */
    suspend fun getHideRealInfo(sn: String): ApiResponse<TrueName>? {
        return request {
            ApiProvider.walletApi.getHideRealInfo()
        }
    }


    /**
     *
     * @param sn String
     * @return ApiResponse<PayInfoBean>?
     */
    suspend fun checkGrabPayState(sn: String): ApiResponse<PayInfoBean>? {
        return request {
            // Builds the same transSn-only map as checkPayState but sends it to getGrabOrderState
            // instead.
            val map = BaseRequest(transSn = sn).toMap()
            ApiProvider.walletApi.getGrabOrderState(map)
        }
    }

    /**
     *
     * @param baseRequest BaseRequest
     * @return ApiResponse<PayInfoBean>?
     */
    suspend fun createGrabOrder(baseRequest: BaseRequest): ApiResponse<PayInfoBean>? {
        return request {
            // The caller supplies the whole BaseRequest, and every field it carries is flattened
            // by toMap.
            val map = baseRequest.toMap()
            ApiProvider.walletApi.genGrabOrder(map)
        }
    }

    /**
     *
     * @return ApiResponse<GoodsResponse>?
     */
    suspend fun exchange(id: Int): ApiResponse<GoodsResponse>? {
        return request {
            // Only goodsId is set, and the object is passed directly rather than as a map.
            val request = BaseRequest(goodsId = id)
            ApiProvider.walletApi.exchangeGoods(
                request = request
            )
        }
    }


}
