/*
 * Reads the user's backpack coupons and checks one coupon by its userCouponId, both through
 * BaseRepository's request wrapper over the wallet API.
 */
package repository

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CheckCouponResponse
import com.garrovia.chat.common.net.entity.CouponResponse

/**
 * The coupons in the user's backpack.
 */
class CouponRepository : BaseRepository() {

    suspend fun getCouponList(): ApiResponse<CouponResponse> = request {
        // The list call sends an empty parameter map.
        ApiProvider.walletApi.getBackpackList(mapOf())
    }

    suspend fun checkCoupon(userCouponId: String): ApiResponse<CheckCouponResponse> = request {
        ApiProvider.walletApi.checkBackpackCoupon(mapOf("userCouponId" to userCouponId))
    }
}
