/*
 * Loads the coupon list and checks a single coupon through CouponRepository, posting each result
 * to its own ResultLiveData for observers.
 */
package wallet.coupon

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.CheckCouponResponse
import com.garrovia.chat.common.net.entity.CouponResponse
import repository.CouponRepository
import unnamed.ResultLiveData

class CouponViewModel : BaseViewModel() {

    val repository by lazy {
        CouponRepository()
    }
    val couponListData = ResultLiveData<CouponResponse>()
    val checkResultData = ResultLiveData<CheckCouponResponse>()

    fun checkCoupon(userCouponId: String) {
        // launch takes the repository call first, then a callback that receives its result.
        launch({
            repository.checkCoupon(userCouponId)
        }, {
            this@CouponViewModel.checkResultData.value = it
        })

    }

    fun loadCouponList() {
        launch({
            repository.getCouponList()
        }, {
            // convertDate runs on each listed item before the response is posted; the mapped list
            // itself is not kept.
            it.data?.list?.map { item ->
                item.convertDate()
            }
            couponListData.value = it
        })
    }

}
