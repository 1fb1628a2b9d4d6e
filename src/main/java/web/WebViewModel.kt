package web

import app.topup.VipChargeRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.PayInfoBean
import unnamed.ResultLiveData

/**
 * Payments an H5 page starts: the pay method it chose and the VIP order it asked for.
 */
class WebViewModel : BaseViewModel() {

    private val repository = VipChargeRepository()
    private var payMethod = 0

    val payInfoResult = ResultLiveData<PayInfoBean>()

    fun selectPayMethod(method: Int) {
        payMethod = method
    }

    fun currentMethod(): Int = payMethod

    fun createOrder(goodsId: Int, payMethod: Int) =
        launch({ repository.createVipOrder(goodsId, payMethod) }, payInfoResult)
}
