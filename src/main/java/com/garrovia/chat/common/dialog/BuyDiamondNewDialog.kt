/*
 * Shows a bottom payment popup where the user pays for a call order in diamonds. Part of the cost
 * can come from a diamond or gold-coin balance, and a third-party platform pays the rest. Balance
 * toggles feed refreshAmounts, which recomputes the shortfall and price. The pay button sends the
 * choices to TopupViewModel, and its payResult and paySuccess observers mark the dialog paid,
 * dismiss it and run onConfirm. Companion helpers open the popup and track the open instance in
 * dialogRef and currentDialog, which dismiss and onDetachedFromWindow clear.
 */
package com.garrovia.chat.common.dialog

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.chat.ui.SmallPlatformAdapter
import app.log.AnalyticsTracker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.garrovia.chat.common.extension.setClickableSpans
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.CusViewBean
import com.garrovia.chat.common.net.entity.GoodsResponse
import com.garrovia.chat.common.net.entity.GrabInfoResponse
import com.garrovia.chat.common.net.entity.Platform
import com.garrovia.chat.common.util.AppToast
import common.R
import databinding.TopupMoneyBottomPopViewBinding
import java.lang.ref.WeakReference
import app.user.ActivityStackManager
import app.user.UserManager
import app.user.WebNavigator
import app.span.ServiceClickableSpan
import app.ui.ClickSpan
import app.ui.dp2px
import app.ui.getColorCompat
import app.util.CountdownHelper
import util.formatDecimal
import app.bind.TopupViewModel

class BuyDiamondNewDialog(
    val context: FragmentActivity,
    val site: Int,
    var page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
    var type: String = BuyDiamondDialogType.UNKNOWN.type,
    val onConfirm: () -> Unit,
    val audioVideoCallBean: AudioVideoCallBean?,
    val hasCountTimer: Boolean,
    val onTickFinish: (() -> Unit)? = null
): BottomPopupView(context) {

    private var payType = 0
    private lateinit var binding: TopupMoneyBottomPopViewBinding
    /**
     * Counts down 600000 ms in 1000 ms steps and writes each formatted remainder into tvPayTime.
     * It reads binding, so it must only be started after onCreate has bound the view; setupViews
     * does this when hasCountTimer is set. When it ends, onTickFinish runs, if given.
     */
    var callTimer = CountdownHelper(
        totalMillis = 600000L,   // 10分钟
        intervalMillis = 1000L,     // 1秒
        onTick = {
            val beans = arrayOf(
                CusViewBean(marginLeft = 5.dp2px(), value = "请在", fontColor = R.color.pay_time_tip, fontSize = 16),
                CusViewBean(marginLeft = 5.dp2px(), value = it, fontColor = R.color.pay_time_value, fontSize = 16),
                CusViewBean(value = "内完成付款", fontColor = R.color.pay_time_tip, fontSize = 16),
            ).asList()
            binding.tvPayTime.setTextBean(beans)
        },
        onFinish = onTickFinish)

    /**
     * Order matters: binding must exist before observeViewModel, setupViews and the text setup
     * touch views. reportPaying(1) here pairs with reportPaying(0) in onDismiss.
     */
    override fun onCreate() {
        super.onCreate()
        paymentViewModel.amount = site
        binding = TopupMoneyBottomPopViewBinding.bind(popupImplView)
        observeViewModel()
        setupViews()
        addServiceLink()
        setupProtocolText()
        UserManager.getInstance().reportPaying(1)
        trackShow()
    }

    /**
     * Cancelling first stops ticks from writing into a dismissed view. The "not paying" report is
     * skipped only when a pay callback set paid before dismissing.
     */
    override fun onDismiss() {
        callTimer.cancelTimer()
        super.onDismiss()
        if (!paid) {
            UserManager.getInstance().reportPaying(0)
        }
    }

    private var goodsResponse: GoodsResponse? = null
    /**
     * Set by both pay callbacks before they call dismiss, so onDismiss can tell a paid close from
     * an abandoned one.
     */
    private var paid = false
    /**
     * One view model per dialog; it holds amount, the chosen payPlatform and the order request.
     */
    private val paymentViewModel = TopupViewModel()

    private fun addServiceLink() {
        val source = "充值遇见问题？点击联系在线客服"
        val str = "在线客服"
        val start = source.indexOf(str)
        val end = 15
        val builder = SpannableStringBuilder(source)
        builder.setSpan(
            ServiceClickableSpan(
                "tata://kefu"
            ), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }


    /**
     * The popup itself is the lifecycle owner, so the observers live only as long as it does.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // 结果观察
        paymentViewModel.payResult.observe(this) { success -> onBalancePayResult(success) }
        paymentViewModel.paySuccess.observe(this) { paySuccess -> onPaySuccess(paySuccess) }
    }

    /**
     * A failed balance payment only shows a toast and leaves the dialog open, so the user can
     * change options and press pay again.
     */
    private fun onBalancePayResult(success: Boolean) {
        if (success) {
            AppToast.show("余额支付成功")
            paid = true
            dismiss()
            onConfirm.invoke()
        } else {
            AppToast.show("余额支付失败")
        }
    }

    /**
     * The emitted value is not read: any emission on paySuccess is handled as a completed payment.
     */
    private fun onPaySuccess(paySuccess: Boolean) {
        AppToast.show("支付成功")
        paid = true
        dismiss()
        onConfirm.invoke()
    }

    /**
     * The span key must occur in the full text for that part to become a link that opens the about
     * page.
     */
    private fun setupProtocolText() {
        val context = binding.root.context
        val text = binding.protocolTv
        val clickable = arrayOf(
            ClickSpan(
                color = context.getColorCompat(R.color.protocol_link),
                key = "《用户充值协议》",
                onClickListener = { WebNavigator.openAbout() }
            )
        )
        text.setClickableSpans(
            "我已阅读并同意《用户充值协议》",
            false,
            *clickable
        )
    }

    /**
     * Everything reads grabInfoResponse through safe calls, so with no call bean the platform list
     * gets null and payInfo updates do nothing.
     */
    private fun setupViews() {
        val payInfo = audioVideoCallBean?.grabInfoResponse
        if (hasCountTimer) {
            callTimer.startMinuteCountdown()
        }
        binding.tvPay.setOnClickListener { view ->
            onPayClicked(payInfo, view)
        }
        binding.ivClose.setOnClickListener { view ->
            onCloseClick(view)
        }
        // With zero change duration, a changed platform item redraws at once rather than
        // cross-fading.
        val animator = binding.paymentRecyclerView.itemAnimator
        animator?.changeDuration = 0L
        // Seeding the default platform lets pay work even if the user never taps a platform; the
        // adapter callback overwrites it on each pick.
        paymentViewModel.payPlatform = payInfo?.defaultPay
        SmallPlatformAdapter.bindPlatforms(
            binding.paymentRecyclerView,
            payInfo?.platforms,
            payInfo?.defaultPay,
            {
                paymentViewModel.payPlatform = it
            })

        // A null balance also differs from 0, so the row is shown in that case too.
        if (payInfo?.userBalance?.diamond != 0) {
            binding.llDiamondPay.visibility = View.VISIBLE
            binding.tvDiamondBalance.text = "余额: "+payInfo?.userBalance?.diamond
        }
        if (payInfo?.userBalance?.amount != 0) {
            binding.llGoldPay.visibility = View.VISIBLE
            binding.tvGoldBalance.text = "余额: "+payInfo?.userBalance?.amount
        }

        binding.cbDiamondPay.setOnCheckedChangeListener { button, isChecked ->
            onLocalPayToggled(payInfo, button, isChecked)
        }
        binding.cbGoldPay.setOnCheckedChangeListener { button, isChecked ->
            onGoldPayToggled(payInfo, button, isChecked)
        }

        refreshAmounts()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Pay is refused until the agreement box is checked. selectThirdPay becomes 1 for WeChat Pay,
     * 2 for Alipay, and stays 0 for any other platform. The result comes back through the view
     * model observers, not through a return value.
     */
    private fun onPayClicked(payInfo: GrabInfoResponse?, view: View) {
        val agree = binding.cbProtocol.isChecked
        if (!agree) {
            AppToast.show("请阅读并同意《用户充值协议》")
            return
        }

        payInfo?.selectThirdPay = 0
        val platform = paymentViewModel.payPlatform
        when (platform) {
            Platform.WECHAT_PAY -> payInfo?.selectThirdPay = 1
            Platform.ALI_PAY -> payInfo?.selectThirdPay = 2
        }

        val params = BaseRequest(
            dataId = payInfo?.dataId,
            grabPrice = payInfo?.payMinutePrice,
            minute = payInfo?.selectMinute,
            localPay = payInfo?.selectLocalPay,
            thirdPay = payInfo?.selectThirdPay,
        )
        paymentViewModel.createGrabOrder(params)
    }

    private fun onLocalPayToggled(payInfo: GrabInfoResponse?, button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) return
        binding.cbGoldPay.isChecked = false
        payType = 0
        payInfo?.selectLocalPay = 0
        if (isChecked) {
            payType = 1
            payInfo?.selectLocalPay = 1
        }
        refreshAmounts()
    }

    /**
     * This mirrors the diamond toggle, with code 2 for the gold balance, and clears the diamond
     * box the same guarded way.
     */
    private fun onGoldPayToggled(payInfo: GrabInfoResponse?, button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) return
        binding.cbDiamondPay.isChecked = false
        payType = 0
        payInfo?.selectLocalPay = 0
        if (isChecked) {
            payType = 2
            payInfo?.selectLocalPay = 2
        }
        refreshAmounts()
    }

    /**
     * Uses the same three-part layout as the timer tick, but with the time in bold weight, for
     * callers that drive the countdown text themselves.
     */
    fun showPaymentTimeLeft(formattedTime: String) {
        val beans = arrayOf(
            CusViewBean(marginLeft = 5.dp2px(), value = "请在", fontColor = R.color.pay_time_tip, fontSize = 16),
            CusViewBean(marginLeft = 5.dp2px(), value = formattedTime, fontColor = R.color.pay_time_value, fontSize = 16, fontWeight = 1),
            CusViewBean(value = "内完成付款", fontColor = R.color.pay_time_tip, fontSize = 16),
        ).asList()
        binding.tvPayTime.setTextBean(beans)
    }

    /**
     * Computes amount, the diamonds still owed after the selected balance. For example, with
     * payDiamondAmount 100: payType 0 gives 100. payType 1 with 30 diamonds gives 70, and with 120
     * diamonds gives 0. payType 2 with 50 coins at amountToDiamond 0.5 covers 25, giving 75
     * (truncated by toInt).
     */
    private fun refreshAmounts() {
        val grabInfo = audioVideoCallBean?.grabInfoResponse

        // 动态的钻石
        var amount = 0
        when (payType) {
            0 -> {
                amount = grabInfo?.payDiamondAmount ?: 0
            }
            1 -> {
                //钻石余额不足
                amount = if ((grabInfo?.userBalance?.diamond ?: 0) < (grabInfo?.payDiamondAmount ?: 0)) {
                    (grabInfo?.payDiamondAmount ?: 0) - (grabInfo?.userBalance?.diamond ?: 0)
                } else 0
            }
            2 -> {
                val currencyTotal = (grabInfo?.userBalance?.amount ?: 0)
                //金币余额不足
                amount = if (!(currencyTotal * (grabInfo?.amountToDiamond ?: 0.0f) >= (grabInfo?.payDiamondAmount ?: 0))) {
                    ((grabInfo?.payDiamondAmount ?: 0) - currencyTotal * (grabInfo?.amountToDiamond ?: 0.0f)).toInt()
                } else 0
            }
        }

        // The shortfall note appears only when something is still owed, and the same string is the
        // span key that colours it.
        val diamonds = if (amount > 0) "(还差" + amount + "钻石)" else ""
        val clickable = arrayOf(
            ClickSpan(
                color = context.getColorCompat(R.color.lack_diamond),
                key = diamonds,
                onClickListener = {}
            )
        )
        binding.tvLeftPrice.setClickableSpans("本次需支付" + (grabInfo?.payDiamondAmount ?: 0) + "钻石 $diamonds", false, *clickable)

        // The price is for the shortfall only: for example, 70 owed at diamondToRecharge 0.1 shows
        // ￥ followed by formatDecimal(7.0).
        val price = amount * (grabInfo?.diamondToRecharge ?: 0f)
        val priceBean = arrayOf(
            CusViewBean(value = "￥", fontColor = R.color.pay_price, fontSize = 20, fontWeight = 1, marginLeft = 3.dp2px()),
            CusViewBean(value = formatDecimal(price), fontColor = R.color.pay_price, fontSize = 40, fontWeight = 1),
        ).asList()
        binding.tvPrice.setTextBean(priceBean)

        // The diamond balance used is min(balance, need): 30 of 100 shows 30, and 120 of 100 shows
        // 100. The line is visible only while the box is checked.
        if (binding.llDiamondPay.isVisible) {
            var diamond = 0
            diamond = if ((grabInfo?.userBalance?.diamond ?: 0) < (grabInfo?.payDiamondAmount ?: 0)) {
                grabInfo?.userBalance?.diamond ?: 0
            } else {
                grabInfo?.payDiamondAmount ?: 0
            }
            binding.tvUseDiamond.text = "消费"+diamond+"钻石"
            binding.tvUseDiamond.visibility = if (binding.cbDiamondPay.isChecked) View.VISIBLE else View.GONE
        }
        // Coins used are capped to what the order needs. For example, need 100, rate 0.5, 300
        // coins: 300 × 0.5 = 150 ≥ 100, so coins become 200 and the deduction becomes 100. With
        // only 50 coins, it stays 50 coins for 25 diamonds.
        if (binding.llGoldPay.isVisible) {
            val need = grabInfo?.payDiamondAmount ?: 0
            var currencyCoin = (grabInfo?.userBalance?.amount ?: 0).toFloat()
            var subDiamond = currencyCoin * (grabInfo?.amountToDiamond ?: 0f)
            if (subDiamond >= need) {
                currencyCoin = (need / (grabInfo?.amountToDiamond ?: 1f))
                subDiamond = currencyCoin * (grabInfo?.amountToDiamond ?: 0f)
            }
            binding.tvUseGold.text = formatDecimal(currencyCoin)+"金币抵扣"+ formatDecimal(subDiamond)+"钻石"
            binding.tvUseGold.visibility = if (binding.cbGoldPay.isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reports the show with the page and type given at construction.
     */
    private fun trackShow() {
        AnalyticsTracker.trackEvent(
            54,
            this.page,
            this.type
        )
    }

    override fun getImplLayoutId() = R.layout.topup_money_bottom_pop_view

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Clears dialogRef whichever dialog it holds, so showOnCurrentPage can open a new popup
     * afterwards.
     */
    override fun dismiss() {
        super.dismiss()
        dialogRef = null
    }

    /**
     * Clears currentDialog only if it still points here, so a newer dialog registered in the
     * meantime is kept.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (currentDialog === this) currentDialog = null
    }

    companion object {
        /**
         * Weak so a closed dialog is not kept alive; dismiss() clears it.
         */
        var dialogRef: WeakReference<BuyDiamondNewDialog>? = null
        /**
         * A strong reference used only by dismissCurrent; set by both show helpers and cleared on
         * detach.
         */
        private var currentDialog: BuyDiamondNewDialog? = null

        fun dismissCurrent() {
            currentDialog?.dismiss()
        }

        /** The call pages reach these helpers as BuyDiamondNewDialog.launcher. */
        val launcher get() = this

        /**
         * Paying for an insert order from a call page: onSuccess runs once paid; with insertOrder
         * the pay countdown shows, and onTickFinish runs when it ends.
         */
        fun show2(
            context: FragmentActivity,
            onSuccess: () -> Unit,
            callBean: AudioVideoCallBean?,
            insertOrder: Boolean = false,
            onTickFinish: (() -> Unit)? = null
        ): BasePopupView = showDialog(
            context, onConfirm = onSuccess, audioVideoCallBean = callBean,
            hasCountTimer = insertOrder, onTickFinish = onTickFinish
        )

        /**
         * Opens at most one popup at a time through this path, on whatever activity is current,
         * and returns silently if there is none. Drag, outside touch and back press are disabled,
         * so only the close button or a payment dismisses it.
         */
        fun showOnCurrentPage(
            i: Int = 0, //不传根据上下文自动选择
            page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
            type: String = BuyDiamondDialogType.UNKNOWN.type,
            onConfirm: () -> Unit,
            audioVideoCallBean: AudioVideoCallBean? = null,
            hasCountTimer: Boolean = false
        ) {
            if (dialogRef?.get() != null) return
            // An explicit i wins. Otherwise the site is 1 on the P2P message screen, 2 on an audio
            // or video call screen, and 0 elsewhere; for example, i = 0 during a video call gives
            // 2.
            val site =
                if (i != 0) i else if (ActivityStackManager.getInstance().isP2PMessageActivity) 1 else if (ActivityStackManager.getInstance().isAudioChatActivity || ActivityStackManager.getInstance().isVideoChatActivity) 2 else 0
            val activity = ActivityStackManager.getInstance().currentActivity ?: return

            BuyDiamondNewDialog(activity, site, page, type, onConfirm, audioVideoCallBean, hasCountTimer).let {
                currentDialog = it
                XPopup.Builder(activity)
                    .enableDrag(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(it)
                    .show()
                // dialogRef is set only after show, and the guard at the top reads it on the next
                // call.
                dialogRef = WeakReference(it)
            }
        }

        /**
         * Unlike showOnCurrentPage, this neither checks nor sets dialogRef, and the site stays at
         * i (default 0) rather than being derived from the current screen. It returns the popup so
         * the caller can keep or dismiss it.
         */
        fun showDialog(
            context: FragmentActivity,
            i: Int = 0,
            page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
            type: String = BuyDiamondDialogType.UNKNOWN.type,
            onConfirm: () -> Unit,
            audioVideoCallBean: AudioVideoCallBean? = null,
            hasCountTimer: Boolean = false,
            onTickFinish: (() -> Unit)? = null
        ): BasePopupView {
            val dialog = BuyDiamondNewDialog(context, i, page, type, onConfirm, audioVideoCallBean, hasCountTimer, onTickFinish)
            currentDialog = dialog
            return XPopup.Builder(context)
                .enableDrag(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show()
        }
    }

}
