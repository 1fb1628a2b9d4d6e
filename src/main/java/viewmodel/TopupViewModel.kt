package viewmodel

import android.app.Activity
import app.util.MmkvUtil
import chat.media.GoodsAdapter
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.GoodsBean
import com.garrovia.chat.common.net.entity.GoodsResponse
import databinding.TopupNewBinding
import unnamed.ResultLiveData

/**
 * The top-up page: the goods, the chosen goods and pay method, and the payment. Orders, the pay
 * SDKs and the polling of the order's paid state are app.bind.TopupViewModel's; an order counts
 * as paid only when the backend's order query says so.
 */
class TopupViewModel : BaseViewModel() {

    private val payment = app.bind.TopupViewModel().apply {
        // Once an order is paid, the goods page (and the diamond balance on it) reloads.
        amount = 0
    }

    /** The goods page: balance, goods, pay methods. */
    val state: ResultLiveData<GoodsResponse> get() = payment.goodsList

    val payType: String? get() = payment.payPlatform

    var selectedGoods: GoodsBean? = null
        private set

    fun loadGoods() = payment.loadGoodsList(0)

    /** The chosen pay method is kept on the device for the next visit. */
    fun setPayType(type: String?) {
        payment.payPlatform = type
        MmkvUtil.putString("PAY_MODE_KEY", type)
    }

    fun selectGoods(goods: GoodsBean) {
        selectedGoods = goods
    }

    /** Marks the goods as the selected row of the page's goods list. */
    fun bindSelectedGoods(binding: TopupNewBinding, goods: GoodsBean) {
        (binding.goodsRecyclerView.adapter as? GoodsAdapter)?.let { adapter ->
            val position = adapter.list.indexOf(goods)
            if (position >= 0) adapter.selectPosition(position)
        }
    }

    fun startPayment(activity: Activity, goodsId: Int) = payment.createOrder(activity, goodsId)

    /** An order was made and its paid state is not known yet. */
    fun isAwaitingPayResult() = payment.orderSn != null

    fun isPayPending() = payment.paying

    /** Reloads the goods page and checks the open order, if any, with the backend. */
    fun refresh() {
        loadGoods()
        payment.checkPayState()
    }
}
