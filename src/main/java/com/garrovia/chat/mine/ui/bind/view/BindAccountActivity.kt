/*
 * Shows and edits the account's linked logins and payout methods: phone, WeChat, QQ, Weibo, Alipay
 * and a list of bank cards. Rows are painted from the user info cached in UserManager, and every
 * successful user-info reload repaints them through refreshBankList. Taps either open a confirm
 * dialog that calls an unbind method on BindAccountViewModel, or route to another screen to bind.
 * View-model results return through observers that patch the cached user info and repaint the
 * affected row. WeChat, QQ and Weibo flows first require a bound phone, while Alipay and bank
 * binding require real-name verification.
 */
package com.garrovia.chat.mine.ui.bind.view

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseActivity
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.net.entity.BankInfo
import com.garrovia.chat.common.net.entity.MyDetailBean
import com.garrovia.chat.common.net.entity.ThirdBean
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.common.widget.itemview.ItemView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.user.UserManager
import app.user.UserInfoViewModel
import app.user.WebNavigator
import app.user.ActivityStackManager
import app.user.AppDialogs
import app.bind.BindAccountViewModel
import databinding.ActivityBindAccountBinding
import databinding.ItemBandBankBinding
import app.route.Router
import app.domain.H5Routes
import mine.R
import app.ui.getColorCompat
import app.ui.maskPhoneNumber
import app.ui.setClickListener

/**
 * Registered with ARouter under this path, so other screens open it by route string.
 */
@Route(path = "/mine/bindAccount")
class BindAccountActivity : BaseActivity<ActivityBindAccountBinding>() {

    /**
     * Runs the bind and unbind calls; its LiveData results are observed in initListeners.
     */
    private val bindViewModel by viewModels<BindAccountViewModel>()
    /**
     * Reloads user info; each successful load triggers refreshBankList through the observer in
     * initView.
     */
    private val tellerViewModel by viewModels<UserInfoViewModel>()

    //1微信绑定 2QQ绑定 4微博绑定
    private var bindType: Int = -1
    /**
     * Last non-empty WeChat account seen by applyThirdAccounts, shown in the WeChat unbind
     * confirmation.
     */
    private var wxAccount = ""
    /**
     * Id of the bank card last tapped, or 0 when that card has no id; used by the bank branch of
     * unbindAccount.
     */
    private var selectedBankId: Int = 0
    /**
     * Set only from a type-8 entry whose account is not the "去绑定" text, and cleared by
     * removeAlipayBinding.
     */
    private var aliAccount = ""
    /**
     * Interpolated into the bank-card text of the unbindAccount dialog.
     */
    private var bankCardInfo = ""

    override fun createBinding(): ActivityBindAccountBinding {
        return ActivityBindAccountBinding.inflate(layoutInflater)
    }

    /**
     * setItemAdapter runs first so rvBank has its adapter before refreshBankList assigns models.
     */
    override fun initView() {

        setItemAdapter()

        updatePhoneItem()

        refreshBankList()

        // The reload comes from onResume and from the wechatBound observer, so both paths end by
        // repainting the rows from the cache.
        tellerViewModel.userBaseInfoState.observeState(this) {
            onSuccess = {
                refreshBankList()
            }
        }
    }

    override fun initData() {
        binding.titleBar.setIvBackClick {
            finish()
        }
    }

    override fun initListeners() {
        binding.itemPhoneBind.setClickListener {
            // Same route and type as the "去绑定" dialogs in bindAccountByType.
            Router.navigateWithType("/login/phoneVerify", 3)
        }

        binding.itemWeiXinBind.setClickListener {
            // WeChat must be installed before any WeChat flow; otherwise a toast is shown and
            // nothing else happens.
            if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled) {
                AppToast.show("请先安装微信")
                return@setClickListener
            }
            bindAccountByType(1)
        }

        binding.itemQQBind.setClickListener {
            bindAccountByType(2)
        }

        binding.itemWeiBoBind.setClickListener {
            bindAccountByType(4)
        }

        binding.itemCancelAccount.setClickListener {
            Router.navigate("/cancel/account")
        }

        binding.itemAliBind.setClickListener {
            // true selects the Alipay branch, which either confirms an unbind or opens the bind
            // web page.
            unbindAccount(true)
        }

        binding.itemBankBind.setClickListener {
            // Only the first cached card is used; a null or empty list makes this tap do nothing.
            UserManager.getInstance().userInfo?.bankCards?.firstOrNull()?.let { card ->
                selectedBankId = card.id ?: 0
                unbindBankCard(card)
            }
        }

        // Phone binding finishes on another screen; this event repaints the phone row when it
        // does.
        LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").observe(this) {
            updatePhoneItem()
        }

        // The WeChat auth response arrives over the event bus and is passed to the view model,
        // whose wechatBound result is observed below.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN")
            .observe(this) { resp ->
                bindViewModel.onWechatAuthResp(resp)
            }

        bindViewModel.detailResult.observeState(this) {
            onSuccess = { bean ->
                onDetailLoaded(bean)
            }
        }

        // A finished WeChat bind reloads user info instead of patching the cache locally.
        bindViewModel.wechatBound.observe(this) {
            tellerViewModel.refreshUserInfo()
        }

        // Alipay unbind is applied locally by dropping the type-8 entries and resetting the row,
        // with no reload.
        bindViewModel.aliBound.observe(this) {
            removeAlipayBinding(true)
        }

        bindViewModel.unboundBankId.observe(this) {
            refreshBankCards(it)
        }

    }

    /**
     * Reloading on every resume picks up changes made on routed screens such as phone
     * verification, card binding or the Alipay web page.
     */
    override fun onResume() {
        super.onResume()
        tellerViewModel.refreshUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * A null or empty account leaves the row untouched, so any earlier text, such as the gray
     * unbound text, stays.
     */
    private fun setBindItem(item: ItemView, bindStr: String?, enable: Boolean) {
        if (bindStr.isNullOrEmpty()) {
            return
        }
        item.setContent(bindStr)
        item.setContentTextColor(getColorCompat(R.color.f_black))
        item.isEnabled = enable
    }


    //解除绑定  true支付宝
    private fun unbindAccount(isBindAliPay: Boolean) {
        // True when any type-8 entry holds a real account, meaning anything other than the "去绑定"
        // text; it decides between unbind and bind.
        var bindAcc = false
        if (isBindAliPay) {
            UserManager.getInstance().userInfo?.thirdAccount?.let {
                if (it.isNotEmpty()) {
                    for (bean in it) {
                        if (bean.type == 8 && "去绑定" != bean.account) {
                            bindAcc = true
                        }
                    }
                }
            }
        }
        if (bindAcc) {
            val content = if (isBindAliPay) "解除当前支付宝【$aliAccount】" +
                    "后将不可使用此支付宝提现，且仅有5次解绑机会，确认解绑吗?" else "解除当前银行卡【$bankCardInfo】" +
                    "后将不可使用此银行卡提现，且仅有5次解绑机会，确认解绑吗?"
            BaseDialog.show(
                this, "解绑提示", content, "取消", "解除绑定",
                confirm = {
                    if (isBindAliPay) {
                        bindViewModel.unbindAli()
                    } else {
                        // The bank branch unbinds the card whose id was stored in selectedBankId
                        // before this call.
                        bindViewModel.unbindBank(selectedBankId)
                    }
                }
            )
        } else {
            //绑定支付宝
            if (checkRealName()) {
                // Binding itself happens on the web page; the new account appears after the reload
                // in onResume.
                WebNavigator.openWebPage(H5Routes.getBindAlipayUrl())
            }
        }
    }

    private fun unbindBankCard(card: BankInfo) {
        // A card with a name is treated as bound and gets an unbind confirmation; a card without
        // one, such as the placeholder row, opens the add-card screen.
        if (!card.name.isNullOrEmpty() && card.name!!.isNotEmpty()) {
            val content =
                "解除当前银行卡【${card.name}】后将不可使用此银行卡提现，且仅有5次解绑机会，确认解绑吗?"
            BaseDialog.show(
                this, "解绑提示", content, "取消", "解除绑定",
                confirm = {
                    bindViewModel.unbindBank(card.id ?: 0)
                }
            )
        } else {
            //添加银行卡
            if (checkRealName()) {
                Router.navigateWithParams("/wallet/teller/bind") { postCard ->
                    postCard.withInt("teller_bind_type", 5).withInt("MORE_CARD", 0)
                }
            }
        }
    }

    //type 1 微信 2 qq 4 微博
    private fun bindAccountByType(type: Int) {
        // All three login types need a bound phone first; the dialog only offers the phone
        // verification route.
        if (!UserManager.getInstance().hasPhone()) {
            BaseDialog.show(
                this,
                "为保护你的账号安全，请先绑定手机号码",
                "",
                "取消",
                "去绑定",
                confirm = {
                    Router.navigateWithType("/login/phoneVerify", 3)
                }
            )
        } else {
            when (type) {
                1 -> {
                    // Acts once per type-3 entry: a non-empty account opens the unbind
                    // confirmation, and an empty one starts WeChat auth. With no type-3 entry the
                    // tap does nothing.
                    UserManager.getInstance().userInfo?.thirdAccount?.forEach {
                        if (it.type == 3) {
                            if (it.account.isNotEmpty()) {
                                BaseDialog.show(
                                    this,
                                    "解绑提示",
                                    "仅有5次解绑机会，确认解绑吗?",
                                    "取消",
                                    "解除绑定",
                                    confirm = {
                                        bindViewModel.unbindWechat()
                                    }
                                )
                            } else {
                                bindType = 1
                                bindViewModel.requestWechatAuth(this@BindAccountActivity)
                            }
                        }
                    }
                }

                2 -> {
                    // QQ and Weibo only record bindType here.
                    bindType = 2
                }

                4 -> {
                    bindType = 4
                }
            }
        }

    }

    /**
     * Gray unbound text; setBindItem does not override it because it returns early for an empty
     * account.
     */
    private fun setWeChatUnbound(item: ItemView) {
        item.setContent(BaseApplication.instance.getString(R.string.m_UnboundWechat))
        item.setContentTextColor(getColorCompat(R.color.f_gray_bbb))
    }

    /**
     * Writing the server list back into the cache and saving it keeps later refreshBankList and
     * unbind checks in step with the server.
     */
    private fun onDetailLoaded(bean: MyDetailBean) {
        val thirdAccounts = bean.thirdAccount
        applyThirdAccounts(thirdAccounts)
        UserManager.getInstance().userInfo?.thirdAccount = thirdAccounts
        UserManager.getInstance().saveUserInfo()
    }

    private fun applyThirdAccounts(thirdAccounts: List<ThirdBean>) {
        thirdAccounts.forEach {
            // Type 3 fills the WeChat row, 4 the QQ row, 6 the Weibo row and 8 the Alipay row;
            // other types are ignored. QQ and Weibo rows are disabled once filled, while WeChat
            // stays enabled so it can be tapped again.
            when (it.type) {
                3 -> {
                    if (it.account.isNotEmpty()) {
                        wxAccount = it.account
                    } else {
                        setWeChatUnbound(binding.itemWeiXinBind)
                    }
                    setBindItem(binding.itemWeiXinBind, it.account, true)
                }
                4 -> setBindItem(binding.itemQQBind, it.account, false)
                6 -> setBindItem(binding.itemWeiBoBind, it.account, false)
                8 -> {
                    // For example, an account of "去绑定" leaves aliAccount as it was; if it is ""
                    // the row keeps its current text and is disabled.
                    val bind = "去绑定" != it.account
                    if (bind) {
                        aliAccount = it.account
                    }
                    setBindItem(binding.itemAliBind, aliAccount, bind)
                }
            }
        }
    }

    private fun updatePhoneItem() {
        // Nothing is reset when there is no phone, so the row keeps its layout default.
        if (UserManager.getInstance().hasPhone()) {
            binding.itemPhoneBind.setContent(UserManager.getInstance().userInfo?.phone?.maskPhoneNumber())
            binding.itemPhoneBind.setContentTextColor(getColorCompat(R.color.f_black))
            binding.itemPhoneBind.isEnabled = false
            binding.itemPhoneBind.setRightType(2)
        }
    }

    /**
     * Unlike bindAccountByType, this path also checks real-name verification before starting
     * WeChat auth. Its unbind dialog names wxAccount.
     */
    private fun onUnbindWeChatClick() {
        var hasWechat = false
        UserManager.getInstance().userInfo?.thirdAccount?.let {
            if (it.isNotEmpty()) {
                for (bean in it) {
                    if (bean.type == 3 && bean.account.isNotEmpty()) {
                        hasWechat = true
                    }
                }
            }
        }

        if (!UserManager.getInstance().hasPhone()) {
            BaseDialog.show(
                this,
                "为保护你的账号安全，请先绑定手机号码",
                "",
                "取消",
                "去绑定",
                confirm = {
                    Router.navigateWithType("/login/phoneVerify", 3)
                }
            )
            return
        }

        if (hasWechat) {
            val content = "确定解绑当前微信【$wxAccount】吗?"
            BaseDialog.show(
                this, "解绑提示", content, "取消", "解除绑定",
                confirm = {
                    bindViewModel.unbindWechat()
                }
            )
        } else {
            if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled) {
                AppToast.show("请先安装微信")
                return
            }
            if (checkRealName()) {
                bindType = 1
                bindViewModel.requestWechatAuth(this)
            }
        }
    }

    private fun checkRealName(): Boolean {
        // The dialog goes to the top activity from the stack and is skipped when there is none;
        // false is returned either way, so callers stop.
        if (!UserManager.getInstance().isRealNameVerified()) {
            if (ActivityStackManager.getInstance().getCurrentActivity() != null) {
                val activity = ActivityStackManager.getInstance().getCurrentActivity()!!
                AppDialogs.show(
                    activity, "请先进行实名认证"
                ) {

                }
            }
            return false
        }
        return true
    }

    /**
     * Copies the cached cards and removes every card whose id equals id, where a null id matches
     * cards with a null id. For example, ids [7, 9] with id 7 leave [9], and id 9 on [9] leaves
     * the single placeholder card. The result is written back and rebound.
     */
    private fun refreshBankCards(id: Int?) {

        val newList = mutableListOf<BankInfo>()
        val userBankInfo = UserManager.getInstance().userInfo?.bankCards
        userBankInfo?.let {
            newList.addAll(userBankInfo)
        }
        // An explicit iterator lets cards be removed during the loop without a
        // ConcurrentModificationException.
        val listIt = newList.iterator()
        while (listIt.hasNext()) {
            val next = listIt.next()
            if (next.id == id) {
                listIt.remove()
            }
        }
        // The placeholder keeps one "去绑定" row visible when no card is left.
        if (newList.isEmpty()) newList.add(BankInfo("", "", "", 0))
        UserManager.getInstance().userInfo?.bankCards = newList
        binding.rvBank.models = UserManager.getInstance().userInfo?.bankCards
    }

    /**
     * Keeps every entry except type 8. The flag only controls resetting the row to gray text,
     * which reuses the unbound WeChat string.
     */
    private fun removeAlipayBinding(isBindALi: Boolean) {
        val newList = mutableListOf<ThirdBean>()
        UserManager.getInstance().userInfo?.thirdAccount?.let {
            if (it.isNotEmpty()) {
                for (bean in it) {
                    if (bean.type != 8) {
                        newList.add(bean)
                    }
                }
            }
        }
        if (isBindALi) {
            aliAccount = ""
            binding.itemAliBind.setContent(BaseApplication.instance.getString(R.string.m_UnboundWechat))
            binding.itemAliBind.setContentTextColor(getColorCompat(R.color.f_gray_bbb))
        }

        UserManager.getInstance().userInfo?.thirdAccount = newList
    }

    private fun refreshBankList() {
        UserManager.getInstance().userInfo?.thirdAccount?.let { applyThirdAccounts(it) }
        // Guarantees at least one row, the placeholder card, whenever userInfo exists.
        if (UserManager.getInstance().userInfo?.bankCards.isNullOrEmpty()) {
            val mutableListOf = mutableListOf(BankInfo("", "", "", 0))
            UserManager.getInstance().userInfo?.bankCards = mutableListOf
        }
        binding.rvBank.models = UserManager.getInstance().userInfo?.bankCards
    }

    private fun setItemAdapter() {
        binding.rvBank.linear(1).setup {
            addType<BankInfo>(R.layout.item_band_bank)
            onBind {
                val model = (getModel<Any?>() as BankInfo)
                val bind = getBinding<ItemBandBankBinding>()
                // The first row reads "银行卡", and later rows add their position, so position 2
                // shows "银行卡2".
                bind.tvBankTitle.text = if (modelPosition != 0) {
                    "银行卡$modelPosition"
                } else {
                    "银行卡"
                }
                // An empty name shows blank text with a "去绑定" hint, so the placeholder row reads
                // as an add entry.
                if (!model.name.isNullOrEmpty() && model.name!!.isNotEmpty()) {
                    bind.tvBankName.text = model.name
                } else {
                    bind.tvBankName.text = ""
                    bind.tvBankName.hint = "去绑定"
                }
            }
            // Each row's settings icon records the card id (0 if null) and passes the card to
            // unbindBankCard, which either confirms an unbind or opens the add-card screen.
            onClick(R.id.iv_setting) {
                val bankCard = (getModel<Any?>() as BankInfo)
                selectedBankId = bankCard.id ?: 0
                unbindBankCard(bankCard)
            }
        }
    }
}
