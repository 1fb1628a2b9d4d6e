/*
 * A bottom sheet that lists diamond goods and payment platforms and starts a top-up order; only
 * one can be open at a time. The companion show() decides the site from the foreground activity
 * and builds the popup. onCreate then wires observers and the grid, and asks TopupViewModel for
 * the goods. The goods result fills both lists and restores the pay platform and the selected
 * item. Taps on goods set payManager.goods, and the pay button creates an order from it. A
 * CHARGE_PAY_SUCCESS bus event triggers checkPayState. The two static references are cleared on
 * dismiss or destroy, which lets show() open a new sheet.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import app.bind.TopupViewModel
import app.binding.DialogBuyDiamondListBinding
import app.chat.ui.PlatformAdapter
import app.domain.R
import app.span.IconSpan
import app.span.ServiceClickableSpan
import app.ui.ClickSpan
import app.ui.dp2px
import app.ui.getColorCompat
import app.ui.setClickListener
import app.user.ActivityStackManager
import app.user.UserManager
import app.user.WebNavigator
import app.util.MmkvUtil
import androidx.core.content.ContextCompat
import chat.media.GoodsAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.Platform
import java.lang.ref.WeakReference
import com.lxj.xpopup.XPopup

class BuyDiamondListDialog(
    val context: FragmentActivity, val site: Int,
    var page:String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
    var type:String = BuyDiamondDialogType.UNKNOWN.type
) :
    BottomPopupView(context) {

    companion object {
        var weakInstance: WeakReference<BuyDiamondListDialog>? = null
        /**
         * This is a strong reference kept only so dismissCurrent() can close the sheet from
         * outside. Both clear points null it only if it still points to this instance.
         */
        private var currentInstance: BuyDiamondListDialog? = null

        fun show(
            site: Int = 0,
            page:String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
            type:String= BuyDiamondDialogType.UNKNOWN.type
        ) {
            // This allows only one dialog at a time. It returns while the last shown dialog is
            // still referenced; dismiss() clears the reference, so show() works again afterwards.
            if (weakInstance?.get() != null) return

            // A nonzero site is kept as is, e.g. 3 stays 3. A zero site becomes 1 in a P2P message
            // activity, 2 in an audio or video chat activity, and stays 0 elsewhere.
            val siteType = site.takeIf { it != 0 } ?: when {
                ActivityStackManager.getInstance().isP2PMessageActivity -> 1
                ActivityStackManager.getInstance().isAudioChatActivity
                        || ActivityStackManager.getInstance().isVideoChatActivity ->
                    2
                else -> 0
            }
            // With no current activity nothing is created, and the guard references stay as they
            // were.
            val activity = ActivityStackManager.getInstance().currentActivity ?: return
            val dialog = BuyDiamondListDialog(activity, siteType, page, type)
            currentInstance = dialog
            XPopup.Builder(activity)
                .enableDrag(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
            weakInstance = WeakReference(dialog)
        }

        fun dismissCurrent(){
            currentInstance?.dismiss()
        }

    }

    private val payManager = TopupViewModel()
    private var goodsAdapter: GoodsAdapter? = null

    private var goodsSelected = false
    private lateinit var binding: DialogBuyDiamondListBinding
    private var goodsResponse: GoodsResponse? = null

    /**
     * weakInstance is cleared whatever it points to, but currentInstance only when it is still
     * this sheet.
     */
    override fun dismiss() {
        super.dismiss()
        weakInstance = null
        if (currentInstance === this) currentInstance = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (weakInstance?.get() === this) weakInstance = null
        if (currentInstance === this) currentInstance = null
    }

    override fun getImplLayoutId() = R.layout.dialog_buy_diamond_list

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onCreate() {
        super.onCreate()
        payManager.amount = site
        binding = (DialogBuyDiamondListBinding.bind(popupImplView))
        // Observers are registered and the adapter is created before loadGoodsList runs, so the
        // result has a listener and a non-null goodsAdapter to fill.
        initObservers()
        initRecyclerView()
        addKefuLink()
        initProtocolText()
        payManager.loadGoodsList(site)
        // This pairs with reportPaying(0) in onDismiss(), which is sent when no goods item was tapped.
        UserManager.getInstance().reportPaying(1)
        trackPageView()
    }

    override fun onDismiss() {
        super.onDismiss()
        //没有选商品
        if (!goodsSelected) {
            UserManager.getInstance().reportPaying(0)
        }
    }

    fun addKefuLink() {

        SpannableStringBuilder("充值遇见问题？点击联系在线客服").apply {
            val keyWord="在线客服"
            val start= "充值遇见问题？点击联系在线客服".indexOf(keyWord)
            val action="tata://kefu"
            setSpan(ServiceClickableSpan(action), start, start+keyWord.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        payManager.goodsList.observeState(this) {
            onSuccess { data ->
                goodsResponse = data
                // A pay mode stored under PAY_MODE_KEY in MMKV wins; otherwise the server's
                // defaultPay is used.
                payManager.payPlatform = (
                    MmkvUtil.getString("PAY_MODE_KEY", data.defaultPay)
                )
                goodsResponse?.products?.let {
                    goodsAdapter?.updateGoods(it)
                }
                binding.diamondTv.text = data.diamond
                PlatformAdapter.bindPlatforms(
                    binding.paymentRecyclerView,
                    data.platforms,
                    data.defaultPay
                ) {
                    //选择了支付方式
                    payManager.payPlatform = it
                }
                // This restores the previous pick after a reload. A null position or one outside
                // the list leaves goods unchanged. For example, with 6 products a position of 2
                // picks products[2], and a position of 7 does nothing.
                if (data.products.indices
                        .contains(goodsAdapter?.selectedPosition)
                ) {
                    // 如果上次选择的商品在商品列表中，选择上次选择的商品
                    val selected = data.products[goodsAdapter?.selectedPosition ?: 0]
                    payManager.goods = selected
                }
            }
        }
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.payBtn.setClickListener {
            payManager.apply {
                // If no goods item is set yet, a pay tap does nothing: no order and no tracking.
                goods?.let {
                    val goodsId = it.id
                    createOrder(context, goodsId)

                    trackPayment(it.price)
                    EventTracker.track(
                        EventType.recharge,
                        "Recharge Topup-->payBtn>Goods:${it.num}钻石+送${it.awardDiamond}钻石"
                    )
                }
            }
        }

        // The popup is the lifecycle owner here, so the bus observer stops with it.
        LiveEventBus.get<Boolean>("CHARGE_PAY_SUCCESS").observe(this) {
            payManager.checkPayState()
        }
    }

    private fun initRecyclerView() {
        // A change duration of 0 makes selection updates redraw at once instead of cross-fading.
        binding.goodsRecyclerView.itemAnimator?.changeDuration = 0L
        binding.paymentRecyclerView.itemAnimator?.changeDuration = 0L

        // goodsSelected is set only by a user tap here. Selection restored after a reload does not
        // set it, so onDismiss() still reports 0.
        goodsAdapter =
            GoodsAdapter(context, ArrayList(), {
                //选择了商品
                goodsSelected = true
                payManager.goods = it
            }, true)

        binding.goodsRecyclerView.apply {
            // The grid has three columns with 10dp gaps between cells; the false flag leaves out
            // the outer edges.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3, 10.dp2px(), false
                )
            )
            adapter = goodsAdapter
        }
    }

    private fun initProtocolText() {
        val context = binding.root.context
        binding.protocolTv.setClickableSpans(
            "我已阅读并同意《用户充值协议》",
            false,
            ClickSpan(
                context.getColorCompat(R.color.protocol_link_color),
                "《用户充值协议》"
            ) {
                WebNavigator.openAbout()
            }
        )
    }

    /**
     * Two spaces are appended and the icon span covers the last one. For "abc" the text is "abc  "
     * with length 5, so the span is [4,5). If the drawable is missing, the TextView is left
     * unchanged.
     */
    private fun setTextWithIcon(textView: TextView, text: String) {
        val text = SpannableString("$text  ")
        val start = text.length
        val drawable = ContextCompat.getDrawable(
            textView.context, R.drawable.ic_text_suffix
        )
        // The bounds are set to the drawable's intrinsic size, because an ImageSpan draws nothing
        // without bounds.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable?.let {
            text.setSpan(
                IconSpan(it, ImageSpan.ALIGN_CENTER),
                start - 1,
                start,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            textView.text = text
        }
    }

    private fun trackPageView() {
        // Event 54 records a page view with the page and type given to the constructor.
        AnalyticsTracker.track(54,page,type)
    }

    private fun trackPayment(price: String) {
        // 统计充值页面按钮点击
        AnalyticsTracker.track(55,
            payManager.payPlatform.run {
                // Alipay maps to "1", WeChat Pay to "2", and any other platform to an empty
                // string. The goods price is passed through unchanged as the last argument to
                // event 55.
                when {
                    this == Platform.ALI_PAY -> "1"
                    this == Platform.WECHAT_PAY -> "2"
                    else -> ""
                }
            },price)
    }
}
