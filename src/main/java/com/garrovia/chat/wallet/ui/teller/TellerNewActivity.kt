/*
 * Runs a withdrawal screen: the user picks WeChat, Alipay or bank card, binds an account if
 * needed, enters an amount and submits a request through TellerViewModel. Every onResume reloads
 * the page data, and the drawPageState observer then fills the account labels, balance, tips and
 * fee-free counts. Click handlers read viewModel.drawPage directly for the most recently loaded
 * data. The radio handlers share payType, which submitWithdraw maps to a request type string.
 * Submission passes these checks in order: phone bound, ID verified, method chosen, account bound,
 * then a positive amount.
 */
package com.garrovia.chat.wallet.ui.teller

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.extension.setAllClickableSpans
import com.garrovia.chat.common.net.entity.DrawApply
import com.garrovia.chat.common.net.entity.Product
import com.garrovia.chat.common.net.entity.Tickets
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.widget.BaseTitleBar
import com.garrovia.chat.wallet.ui.BaseWalletActivity
import shop.ui.ProductAdapter
import databinding.TellerNewBinding
import app.user.ActivityStackManager
import app.user.AppDialogs
import app.user.CommonConfigManager
import app.user.PhoneManager
import app.user.UserManager
import app.user.WebNavigator
import res.R
import app.route.Router
import app.ui.ClickSpan
import app.ui.getColorCompat
import app.ui.setClickListener
import app.util.ScreenUtil
import viewmodel.TellerViewModel
import app.domain.H5Routes

/**
 * 提现页：选择提现方式、绑定收款账号并提交提现申请。
 */
@Route(path = "/wallet/teller")
class TellerNewActivity : BaseWalletActivity<TellerNewBinding>() {

    override fun getTitleBar(): BaseTitleBar = binding.titleBar
    override fun createBinding(): TellerNewBinding = TellerNewBinding.inflate(layoutInflater)
    override fun initData() {}

    override fun createRecyclerView(): RecyclerView = RecyclerView(this)
    override fun getScrollView(): NestedScrollView = binding.scrollView
    override fun getPageType(): Int = 1

    private val viewModel: TellerViewModel by viewModels()
    /**
     * Built on first access without locking, so it must be first touched on a single thread.
     * Selecting a product hides the buy tips and stores the product in mSelectedProduct.
     */
    private val productAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductAdapter(mData) { data ->
            binding.buyTipsTv.visibility = GONE
            mSelectedProduct = data
        }
    }

    /**
     * Stays 0 until a radio button is tapped, and onWithdrawClick refuses to submit while it is 0.
     * The values are 1 for WeChat, 2 for Alipay and 5 for bank card.
     */
    private var payType: Int = 0
    private var pendingValue: Int? = null

    private var mData: MutableList<Product> = ArrayList()
    private var mSelectedProduct: Product? = null

    override fun initView() {
        super.initView()
        // The exchange entry is hidden only when the app config's amode equals 2.
        CommonConfigManager.requestAppConfig { config ->
            binding.bltvExchange.visibility = if (config.amode != 2) VISIBLE else GONE
        }
        // Pads the title bar by the status bar height so its content sits below the status bar.
        binding.titleBar.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0)

        binding.btnAll.setOnClickListener { fillAmount(it) }
        binding.rbWx.setOnCheckedChangeListener { b: CompoundButton, isC: Boolean -> onWxChecked(b, isC) }
        binding.rbAli.setOnCheckedChangeListener { b: CompoundButton, isC: Boolean -> onAliChecked(b, isC) }
        binding.rbBank.setOnCheckedChangeListener { b: CompoundButton, isC: Boolean -> onBankChecked(b, isC) }
        binding.tvWxAccount.setOnClickListener { bindWxAccount(it) }
        binding.tvAliAccount.setOnClickListener { bindAliAccount(it) }
        binding.tvBankAccount.setOnClickListener { bindBankAccount(it) }
        binding.etWithdrawNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty input clears the arrival preview.
                if ((s?.length ?: 0) <= 0) {
                    binding.tvArrival.text = ""
                    return
                }
                // Unparseable or non-positive input returns early and leaves the previous preview
                // text in place.
                val amount = s.toString().toFloatOrNull() ?: return
                if (amount <= 0f) return
                var count = amount
                // Before the page has loaded the rate falls back to 0, so the preview reads 0.00.
                val rate = viewModel.drawPage?.exchangeRate ?: 0f
                count *= rate
                var tickets: Tickets? = null
                val ticketsList = viewModel.drawPage?.tickets
                if (ticketsList != null) {
                    // 命中金额区间的第一个档位使用该档位汇率
                    for (t in ticketsList) {
                        // Bounds are inclusive and only the first matching tier is used, because
                        // tickets stays set after a match. Example: amount 50 with base rate 0.9
                        // gives 45.00, but if the first tier spanning 10 to 100 has rate 0.95, the
                        // result is 47.50.
                        if (tickets == null && amount >= t.minAmount && amount <= t.maxAmount) {
                            count = amount * t.exchangeRate
                            tickets = t
                        }
                    }
                }

                // Uses the device's default locale, with two decimals.
                val str = String.format("%.2f", count)
                binding.tvArrival.text = "到账： ￥$str"
            }
        })
        binding.btnTellerDesc.setOnClickListener { toggleDescription(it) }
    }

    override fun initListener() {
        binding.titleBar.setIvBackClick { finish() }
        binding.bltvExchange.setClickListener(false) { onExchangeClick(it) }
        binding.btnWithdraw.setClickListener { onWithdrawClick(it) }

        // Runs after each successful load. Because onResume reloads the page, coming back from a
        // binding screen refreshes these labels.
        viewModel.drawPageState.observeState(this) {
            onSuccess { page ->
                binding.llWechat.visibility = if (page.platforms.wx.hide != 1) VISIBLE else GONE
                binding.llAli.visibility = if (page.platforms.ali.hide != 1) VISIBLE else GONE
                binding.llBank.visibility = if (page.platforms.bank.hide != 1) VISIBLE else GONE

                // 微信账号状态
                if (page.platforms.wx.account.isNotEmpty()) {
                    // INVISIBLE keeps the arrow's layout space, so the bound and unbound rows stay
                    // aligned.
                    binding.tvWxAccount.text = page.platforms.wx.account
                    binding.tvWxAccount.setTextColor(getColor(R.color.highlight_color))
                    binding.ivWechatArrow.visibility = INVISIBLE
                } else {
                    binding.tvWxAccount.text = "去绑定"
                    binding.tvWxAccount.setTextColor(getColor(R.color.unbind_color))
                    binding.ivWechatArrow.visibility = VISIBLE
                }

                // 支付宝账号状态
                if (page.platforms.ali.account.isNotEmpty()) {
                    binding.tvAliAccount.text = page.platforms.ali.account
                    binding.tvAliAccount.setTextColor(getColor(R.color.highlight_color))
                    binding.ivAliArrow.visibility = INVISIBLE
                } else {
                    binding.tvAliAccount.text = "去绑定"
                    binding.tvAliAccount.setTextColor(getColor(R.color.unbind_color))
                    binding.ivAliArrow.visibility = VISIBLE
                }

                // 银行卡账号状态
                if (page.platforms.bank.account.isNotEmpty()) {
                    binding.tvBankAccount.text = page.platforms.bank.account
                    binding.tvBankAccount.setTextColor(getColor(R.color.highlight_color))
                    binding.ivBankArrow.visibility = INVISIBLE
                } else {
                    binding.tvBankAccount.text = "去绑定"
                    binding.tvBankAccount.setTextColor(getColor(R.color.unbind_color))
                    binding.ivBankArrow.visibility = VISIBLE
                }

                binding.tvAmount.text = page.amount
                binding.tvTips.text = page.tips

                // The hint is hidden only when both counts are zero. Otherwise each count phrase,
                // for example "3次" when freeWithdrawNum is 3, is coloured through a span that has
                // an empty click action.
                if (page.freeWithdrawNum == 0 && page.halfWithdrawNum == 0) {
                    binding.blllTellerHint.visibility = GONE
                } else {
                    binding.blllTellerHint.visibility = VISIBLE
                    binding.tvLeftTellerNum.setAllClickableSpans(
                        "剩余： ${page.freeWithdrawNum}次提现手续费全免, ${page.halfWithdrawNum}次提现手续费减半",
                        ClickSpan(
                            color = getColorCompat(R.color.unbind_color),
                            key = "${page.freeWithdrawNum}次"
                        ) {},
                        ClickSpan(
                            color = getColorCompat(R.color.unbind_color),
                            key = "${page.halfWithdrawNum}次"
                        ) {}
                    )
                    // This text lives in the collapsible section that toggleDescription shows and
                    // hides.
                    binding.imLeftTellerDesc.text = page.feeTips
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume so that bindings and verification done on other screens show up
        // here.
        viewModel.requestDrawPageInit()
    }

    private fun fillAmount(btnAll: View) {
        // Keeps only the text before the first ".", so "123.45" becomes "123" and "80" stays "80".
        // With no page loaded the field is cleared. Setting the text also fires the watcher, which
        // updates the preview.
        val dp = viewModel.drawPage
        // 只填入余额的整数部分
        val balance =
            dp?.amount?.split(".")?.let { if (it.isEmpty()) dp?.amount else it[0] }
                ?: ""

        binding.etWithdrawNum.setText(balance)
    }

    private fun onWxChecked(buttonView: CompoundButton, isChecked: Boolean) {
        // Only real taps count. The isChecked assignments below fire the other buttons' listeners
        // while those buttons are not pressed, so those calls return here and payType is not
        // changed again.
        if (!buttonView.isPressed) return
        binding.rbWx.isChecked = true
        binding.rbAli.isChecked = false
        binding.rbBank.isChecked = false
        payType = 1
    }

    private fun onAliChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) return
        binding.rbAli.isChecked = true
        binding.rbWx.isChecked = false
        binding.rbBank.isChecked = false
        payType = 2
    }

    private fun onBankChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isPressed) return
        binding.rbBank.isChecked = true
        binding.rbWx.isChecked = false
        binding.rbAli.isChecked = false
        // The same 5 is the bank bind type passed to the bind screen. submitWithdraw sends
        // "bankpay" for any payType other than 1 or 2.
        payType = 5
    }

    private fun bindWxAccount(tvWxAccount: View) {
        // An unloaded page counts as unbound. Tapping a row whose account is already bound does
        // nothing.
        val bindWx = viewModel.drawPage?.platforms?.wx?.account?.let { it.isNotEmpty() } == true
        if (!bindWx) {
            if (ensureRealNameVerified()) {
                // teller_bind_type carries the same number as payType. MORE_CARD falls back to 0
                // when bankCardIsMultiple is missing.
                Router.navigateWithInfo("/wallet/teller/bind") { postCard ->
                    postCard.withInt("teller_bind_type", 1)
                        .withInt("MORE_CARD", viewModel.drawPage?.bankCardIsMultiple ?: 0)
                }
            }
        }
    }

    private fun bindAliAccount(tvAliAccount: View) {
        val bindAli = viewModel.drawPage?.platforms?.ali?.account?.let { it.isNotEmpty() } == true
        if (!bindAli) {
            if (ensureRealNameVerified()) {
                // Alipay is bound through a web page rather than the native bind screen.
                WebNavigator.openWebPage(H5Routes.getBindAlipayUrl())
            }
        }
    }

    private fun bindBankAccount(tvBankAccount: View) {
        val bindBank = viewModel.drawPage?.platforms?.bank?.account?.let { it.isNotEmpty() } == true
        if (!bindBank) {
            if (ensureRealNameVerified()) {
                Router.navigateWithInfo("/wallet/teller/bind") { postCard ->
                    postCard.withInt("teller_bind_type", 5)
                        .withInt("MORE_CARD", viewModel.drawPage?.bankCardIsMultiple ?: 0)
                }
            }
        }
    }

    private fun onExchangeClick(bltvExchange: View) {
        Router.navigate("/wallet/exchange")
    }

    /**
     * 未实名认证时弹窗提示并返回 false
     */
    private fun ensureRealNameVerified(): Boolean {
        // Reads the verification flag from UserManager, while onWithdrawClick checks the page's
        // idcardVerify field.
        if (UserManager.getInstance().isRealNameVerified) {
            return true
        }
        // Shows the dialog on the activity at the top of the stack. If there is none, it returns
        // false with no prompt.
        ActivityStackManager.getInstance().currentActivity?.let {
            AppDialogs.showCompletedVerifyDialog(it, "请先进行实名认证") {}
        }
        return false
    }

    private fun showBindPhoneDialog() {
        // Confirming opens phone verification with code 3.
        BaseDialog.show(
            activity = this,
            content = getString(R.string.teller_bind_phone_tip),
            rightText = getString(R.string.unbind),
            rightListener = {
                Router.navigateWithCode("/login/phoneVerify", 3)
            }
        )
    }

    private fun showRealNameDialog() {
        // Confirming hands the real-name check to PhoneManager with this activity.
        BaseDialog.show(
            activity = this,
            content = getString(R.string.teller_real_name_tip),
            rightText = getString(R.string.certification),
            rightListener = { PhoneManager.getInstance().checkRealName(this) }
        )
    }

    private fun submitWithdraw() {
        // Expects onWithdrawClick to have already checked the phone, ID and payType. An unbound
        // account sends the user to bind it and returns without submitting.
        val dp = viewModel.drawPage ?: return
        val pType: String = if (payType == 1) {
            val bindWx = dp.platforms.wx.account.isNotEmpty()
            if (!bindWx) {
                Router.navigateWithInfo("/wallet/teller/bind") { postCard ->
                    postCard.withInt("teller_bind_type", 1)
                        .withInt("MORE_CARD", viewModel.drawPage?.bankCardIsMultiple ?: 0)
                }
                return
            }
            "wxpay"
        } else if (payType == 2) {
            val bindAli = dp.platforms.ali.account.isNotEmpty()
            if (!bindAli) {
                WebNavigator.openWebPage(H5Routes.getBindAlipayUrl())
                return
            }
            "alipay"
        } else {
            val bindBank = dp.platforms.bank.account.isNotEmpty()
            if (!bindBank) {
                Router.navigateWithInfo("/wallet/teller/bind") { postCard ->
                    postCard.withInt("teller_bind_type", 5)
                        .withInt("MORE_CARD", viewModel.drawPage?.bankCardIsMultiple ?: 0)
                }
                return
            }
            "bankpay"
        }
        val amount = binding.etWithdrawNum.text
        // Blank, unparseable or non-positive text shows a toast. For example, "abc" parses to
        // null, falls back to 0 and is rejected.
        if (amount.isEmpty() || (amount.toString().toFloatOrNull() ?: 0f) <= 0f) {
            AppToast.show("请输入金额")
            return
        }
        // Sends the raw text, not the parsed float, so "12.50" is sent as "12.50".
        val value = amount.toString()
        viewModel.submitDraw(DrawApply(type = pType, amount = value))
    }

    private fun onWithdrawClick(view: View) {
        // Taps are ignored until the page data has loaded.
        val dp = viewModel.drawPage ?: return

        // Checks run in order: phone binding, then ID verification, then payment method. Only the
        // first failing check shows its prompt.
        if (dp.mobileHasBind == 0) {
            // 未绑定手机号，提示绑定手机号（弹框）
            showBindPhoneDialog()
        } else if (dp.idcardVerify == 0) {
            // 未实名认证，跳转去认证（弹框提示）
            showRealNameDialog()
        } else if (payType == 0) {
            AppToast.show("请先选择提现方式")
        } else {
            submitWithdraw()
        }
    }

    private fun toggleDescription(btnTellerDesc: View) {
        // Both lines read the arrow's old visibility, because this line runs before the arrow
        // changes. If the arrow was visible, the description and arrow both become GONE; otherwise
        // both become VISIBLE. Swapping the lines would put them out of step.
        binding.imLeftTellerDesc.visibility = if(binding.imLeftTellerDescArrow.visibility == VISIBLE) GONE else VISIBLE
        binding.imLeftTellerDescArrow.visibility = if(binding.imLeftTellerDescArrow.visibility == VISIBLE) GONE else VISIBLE
    }
}
