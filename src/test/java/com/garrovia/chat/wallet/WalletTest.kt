/*
 * Drives the app's wallet screens end to end under Robolectric. Each test signs a user in through
 * the Backend rule, then opens a screen by its ARouter path or by tapping through from another
 * screen. It then checks view text, toasts, dialogs and the server's own state. Screens are built
 * from the intents the app starts, through started(), and kept in screens so tearDown can destroy
 * them. Answers are awaited with Backend.idleUntil, which pumps the main looper; a payment counts
 * only once the test marks its order paid on the server.
 */
package com.garrovia.chat.wallet

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import app.domain.H5Routes
import app.user.WebNavigator
import com.alipay.sdk.app.AuthTask
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.garrovia.chat.common.activity.web.WebBridge
import com.garrovia.chat.mine.ui.permissionset.view.PrivateSetActivity
import android.text.Html
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import com.garrovia.chat.login.ui.code.PhoneCodeActivity
import android.net.Uri
import app.api.ApiProvider
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.example.chatapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** The wallet jobs, each started by its route as the program starts it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun balancePageShowsCashAndDiamonds() {
        // Trace: the user is registered with 120 diamonds and no income, so the wallet shows 120
        // and an amount of 0 / 10 formatted to two places, 0.00.
        backend.signIn(diamonds = 120)
        // Built from the intent signIn's login flow queued, so home is null unless signIn ran
        // first; page key 2 selects the page that holds the wallet row.
        val home = Robolectric.buildActivity(com.garrovia.chat.home.ui.home.view.HomeActivity::class.java, backend.home!!.putExtra(app.constants.NavKeys.HOME_PAGE_KEY, 2)).setup().get()
        lateinit var row: View
        // Polls until a TextView in the window carries the row's label and keeps it in row; the
        // lateinit is read only after this wait succeeded.
        assertTrue(Backend.idleUntil { home.window.decorView.allViews.firstOrNull { it is TextView && it.text == "我的钱包" }?.also { row = it } != null })
        row.performClick() // the mine tab's wallet row
        // started() waits for the screen the click launched and builds it from that intent.
        val wallet = started()
        assertTrue(Backend.idleUntil { wallet.text(R.id.diamondText) == "120" })
        assertEquals("0.00", wallet.text(R.id.balanceText))
    }

    @Test
    fun recordsButtonListsTheAssetLog() {
        val me = backend.signIn(diamonds = 100)
        val other = backend.server.addUser("she", 2)
        // me spends gift 2 at 10 diamonds: the server takes 10 from me's 100 and logs one entry
        // for me with amount -10; the income entry goes to other's log.
        backend.server.actAs(me, "POST", "/gift/sendGift", mapOf("targetUid" to other, "giftId" to 2, "num" to 1))
        val wallet = open("/wallet/index")
        (wallet.findViewById<ViewGroup>(R.id.toolbar).getChildAt(3)).performClick()
        // The records screen comes from the toolbar's child at index 3, so this depends on the
        // order of the wallet toolbar's children.
        val records = started()
        val list = records.findViewById<ViewGroup>(android.R.id.content).allViews.filterIsInstance<RecyclerView>().first()
        // Exactly one row, since me's own log holds only the spend entry.
        assertTrue(Backend.idleUntil { list.adapter!!.itemCount == 1 })
        // Lays the list out so the adapter's rows are bound to child views before they are read.
        list.laidOut()
        assertTrue(texts(list).first().startsWith("送出棒棒糖x1 -10"))
    }

    @Test
    fun topUpCompletesOnlyWhenTheOrderIsPaid() {
        val me = backend.signIn()
        // Without an app answering alipays: links, the page refuses the Alipay tap, as
        // topUpNeedsThePayAppInstalled shows.
        alipayInstalled()
        val wallet = open("/wallet/index")
        wallet.findViewById<View>(R.id.rechargeButton).performClick()
        val topup = started()
        // A diamond label of 0 shows the product list has loaded before the platform rows are
        // tapped.
        assertTrue(Backend.idleUntil { topup.text(R.id.diamondTv) == "0" })
        // Platform rows follow the server's platforms list: index 0 is wxpay, index 1 alipay.
        val platforms = topup.findViewById<RecyclerView>(R.id.paymentRecyclerView).laidOut()
        platforms.getChildAt(1).performClick() // Alipay

        topup.findViewById<View>(R.id.payBtn).performClick() // Alipay answers: not paid
        // The order reaches the server before Alipay is asked, so it exists even though the
        // payment then fails.
        assertTrue(Backend.idleUntil { backend.server.ordersOf(me).size == 1 })
        // Runs the looper its whole span, about 3 s, so a late answer would land before the label
        // is checked.
        Backend.idleUntil { false }
        assertEquals("0", topup.text(R.id.diamondTv))

        PayTask.resultStatus = "9000" // paid in Alipay; the backend learns it from the pay provider
        // A second tap places a second order; the first stays unpaid.
        topup.findViewById<View>(R.id.payBtn).performClick()
        assertTrue(Backend.idleUntil { backend.server.ordersOf(me).size == 2 })
        // The server credits diamonds only here: goods 1 gives 60 diamonds plus 0 bonus, so 0 + 60
        // = 60.
        backend.server.markOrderPaid(backend.server.ordersOf(me).last())
        assertTrue(Backend.idleUntil { topup.text(R.id.diamondTv) == "60" })
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast())
        // Read through the app's wallet API, so the server's count is checked and not only the
        // label.
        assertEquals("60", balance().diamond)
    }

    @Test
    fun topUpNeedsThePayAppInstalled() {
        val me = backend.signIn()
        // Neither alipayInstalled() nor wechatInstalled() runs in this test.
        val topup = open("/wallet/topup")
        assertTrue(Backend.idleUntil { topup.text(R.id.diamondTv) == "0" })
        val platforms = topup.findViewById<RecyclerView>(R.id.paymentRecyclerView).laidOut()
        platforms.getChildAt(0).performClick() // WeChat
        topup.findViewById<View>(R.id.payBtn).performClick()
        assertEquals(topup.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast())
        platforms.getChildAt(1).performClick() // Alipay
        Thread.sleep(700) // a second tap on the same button within 600 ms (wall clock) is dropped
        topup.findViewById<View>(R.id.payBtn).performClick()
        assertEquals(topup.getString(R.string.alipay_not_installed), ShadowToast.getTextOfLatestToast())
        Backend.idleUntil { false }
        // After a full idle no order exists, so the install check comes before any order is
        // placed.
        assertTrue(backend.server.ordersOf(me).isEmpty())
    }

    @Test
    fun weChatPayReachesWeChatAndItsAnswerEndsThePayment() {
        val me = backend.signIn()
        // Gives WeChat the package and signature the SDK checks, so the pay request can start it.
        Backend.wechatInstalled()
        WebNavigator.openWebPage(H5Routes.getNewVipRechargeUrl())
        val vip = started()
        // The bridge is fetched from the WebView's shadow by the name it was registered under, so
        // the test calls what page script would call.
        val bridge = shadowOf(vip.window.decorView.allViews.filterIsInstance<android.webkit.WebView>().first()).getJavascriptInterface(WebBridge.NAME) as WebBridge
        bridge.h5VipCharge(21, 1) // a 30-day VIP paid by WeChat
        assertEquals("the SDK takes the order to WeChat", "com.tencent.mm", Backend.nextStarted()?.component?.packageName)
        // A cancel answer goes to the app's pay callback screen; no order is marked paid, so no
        // purchase toast may follow.
        Backend.wechatPays(BaseResp.ErrCode.ERR_USER_CANCEL)
        Backend.idleUntil { false }
        assertNotEquals("购买成功", ShadowToast.getTextOfLatestToast())

        val topup = open("/wallet/topup")
        assertTrue(Backend.idleUntil { topup.text(R.id.diamondTv) == "0" })
        topup.findViewById<RecyclerView>(R.id.paymentRecyclerView).laidOut().getChildAt(0).performClick() // WeChat
        topup.findViewById<View>(R.id.payBtn).performClick()
        assertEquals("com.tencent.mm", Backend.nextStarted()?.component?.packageName)
        Backend.wechatPays(BaseResp.ErrCode.ERR_OK) // paid in WeChat; the backend learns it from WeChat Pay
        // WeChat's OK alone credits nothing; marking the last order paid adds 60 diamonds for
        // goods 1.
        backend.server.markOrderPaid(backend.server.ordersOf(me).last())
        assertTrue(Backend.idleUntil { topup.text(R.id.diamondTv) == "60" })
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exchangeEarningsForDiamonds() {
        val me = backend.signIn()
        val fan = backend.server.addUser("fan", 2, diamonds = 1000)
        backend.server.actAs(fan, "POST", "/gift/sendGift", mapOf("targetUid" to me, "giftId" to 4, "num" to 1)) // 52.00 earned
        val topup = open("/wallet/topup")
        topup.findViewById<View>(R.id.bltvExchange).performClick()
        val exchange = started()
        val list = exchange.findViewById<ViewGroup>(android.R.id.content).allViews.filterIsInstance<RecyclerView>().first()
        // One row per exchange product; each row gives two texts, its diamonds and its price.
        assertTrue(Backend.idleUntil { list.adapter!!.itemCount == 3 })
        list.laidOut()
        assertEquals(listOf("10钻石", "1", "100钻石", "10", "500钻石", "50"), texts(list))
        list.getChildAt(1).performClick() // 100 diamonds for 10.00
        // Trace: product 12 takes 10 × 10 = 100 from income, so 520 − 100 = 420, shown as 42.00,
        // while diamonds go from 0 to 100.
        assertTrue(Backend.idleUntil { balance().diamond == "100" })
        assertEquals("42.00", balance().amount)
        list.getChildAt(2).performClick() // 500 diamonds for 50.00: not enough earned
        Backend.idleUntil { false }
        // Product 13 needs 50 × 10 = 500 of income but 420 is left, so the server refuses and both
        // balances stay.
        assertEquals("100", balance().diamond)
    }

    @Test
    fun couponsListedWithExpiry() {
        val me = backend.signIn()
        // 86_400_000 ms is one day: this coupon expires a day from now, the next one expired a day
        // ago.
        backend.server.addCoupon(me, "首充券", 50, 86_400_000)
        backend.server.addCoupon(me, "旧券", 10, -86_400_000)
        val coupons = open("/wallet/coupon")
        val list = coupons.findViewById<ViewGroup>(android.R.id.content).allViews.filterIsInstance<RecyclerView>().first()
        assertTrue(Backend.idleUntil { list.adapter!!.itemCount == 2 })
        // Each coupon row gives two texts, so rows 0–1 belong to the first coupon and rows 2–3 to
        // the expired one.
        val rows = texts(list.laidOut())
        assertEquals("首充券 +50钻石", rows[0])
        assertTrue(!rows[1].contains("已过期"))
        assertEquals(listOf("旧券 +10钻石", "充值时使用  已过期"), rows.subList(2, 4))
    }

    @Test
    fun withdrawAsksForRealNameFirst() {
        // Without verifyRealName the user has no confirmed real name, so the withdraw page must
        // ask for one.
        backend.signIn()
        val wallet = open("/wallet/index")
        wallet.findViewById<View>(R.id.withdrawButton).performClick()
        val teller = started()
        // An amount of 0.00 shows the withdraw page has loaded.
        assertTrue(Backend.idleUntil { teller.text(R.id.tvAmount) == "0.00" })
        teller.findViewById<View>(R.id.btnWithdraw).performClick()
        assertTrue(Backend.idleUntil {
            ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView) }?.contains(teller.getString(R.string.teller_real_name_tip)) == true
        })
    }

    @Test
    fun withdrawToABankCardBoundWithItsSmsCode() {
        val me = earner()
        val teller = open("/wallet/teller")
        assertTrue(Backend.idleUntil { teller.text(R.id.tvAmount) == "52.00" })
        teller.findViewById<View>(R.id.btnWithdraw).performClick()
        // A tap before a method is chosen is refused with a toast.
        assertEquals("请先选择提现方式", ShadowToast.getTextOfLatestToast())
        teller.press(R.id.rbBank)
        // The refused tap above counts as the last action, so the next tap must come after the
        // throttle window.
        Thread.sleep(700)
        teller.findViewById<View>(R.id.btnWithdraw).performClick() // no card bound: the bind page
        val bind = started()
        // Filled from the server's masked real name, the first character plus one star per
        // remaining one: a two-character name gives 张*.
        assertTrue(Backend.idleUntil { bind.findViewById<EditText>(R.id.etName)?.text.toString() == "张*" })
        bind.findViewById<EditText>(R.id.etBankCardNumber).setText("6222020200112233445")
        bind.findViewById<EditText>(R.id.etPhoneNumber).setText("13800001111")
        bind.findViewById<EditText>(R.id.etCardNumber).setText("110101199001011234")
        bind.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting with the agreement unticked swaps the box's label for the unchecked tip; the
        // string's HTML is stripped before comparing.
        assertTrue(bind.text(R.id.cbAgreement).startsWith(Html.fromHtml(bind.getString(R.string.teller_agreement_unchecked_tip)).toString()))
        bind.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        Thread.sleep(700)
        // Now the server checks the 19-digit card number (12 to 19 digits pass) and the masked
        // holder name. It then texts a code to the phone given and keeps the card pending.
        bind.findViewById<View>(R.id.btnSubmit).performClick()
        val code = started() as PhoneCodeActivity
        // Types the code the server made for that phone and confirms it with the IME's done
        // action.
        code.binding.code1Edit.setText(backend.server.smsCodeFor("13800001111"))
        code.binding.code1Edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue("the bound card closes the code page", Backend.idleUntil { code.isFinishing })
        // Once the code matches, the server binds the card, shown as 尾号 plus its last four digits,
        // 3445.
        withdrawTen(R.id.rbBank, R.id.tvBankAccount, "尾号3445")
    }

    @Test
    fun withdrawToWeChatBoundByItsAuth() {
        earner()
        val teller = open("/wallet/teller")
        assertTrue(Backend.idleUntil { teller.text(R.id.tvAmount) == "52.00" })
        teller.press(R.id.rbWx)
        teller.findViewById<EditText>(R.id.etWithdrawNum).setText("10")
        teller.findViewById<View>(R.id.btnWithdraw).performClick() // WeChat not bound: the bind page
        val bind = started()
        assertTrue(Backend.idleUntil { bind.findViewById<View>(R.id.bindButton) != null })
        bind.findViewById<View>(R.id.bindButton).performClick()
        // WeChat is not installed yet, so binding is refused with a toast.
        assertEquals(bind.getString(R.string.not_install_wechat_client), ShadowToast.getTextOfLatestToast())
        Backend.wechatInstalled()
        Thread.sleep(700)
        bind.findViewById<View>(R.id.bindButton).performClick()
        Backend.wechatAnswers("wx-auth-1234") // the user agrees in WeChat, which answers the app's callback page
        // The server names the account from the auth code's last four characters: wx-auth-1234
        // gives 微信(1234).
        withdrawTen(R.id.rbWx, R.id.tvWxAccount, "微信(1234)")
    }

    @Test
    fun withdrawToAlipayBoundByItsAuth() {
        val me = earner()
        val teller = open("/wallet/teller")
        assertTrue(Backend.idleUntil { teller.text(R.id.tvAmount) == "52.00" })
        teller.press(R.id.rbAli)
        teller.findViewById<EditText>(R.id.etWithdrawNum).setText("10")
        teller.findViewById<View>(R.id.btnWithdraw).performClick() // Alipay not bound: its H5 bind page, whose script asks the app
        val web = started().window.decorView.allViews.filterIsInstance<android.webkit.WebView>().first()
        val bridge = shadowOf(web).getJavascriptInterface(WebBridge.NAME) as WebBridge
        bridge.webNotifyBindAli() // Alipay refuses the auth: nothing handed to the page
        // AuthTask's default result fails the auth, which the app reports with a toast.
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "授权失败" })
        AuthTask.resultStatus = "9000"
        // A 9000 status and a result string carrying auth_code let the bridge pass the code to the
        // page through evaluated JavaScript.
        AuthTask.result = "success=true&result_code=200&auth_code=ali-auth-5678"
        bridge.webNotifyBindAli()
        assertTrue(Backend.idleUntil { shadowOf(web).lastEvaluatedJavascript?.contains("ali-auth-5678") == true })
        backend.server.actAs(me, "POST", "/user/thirdBind", mapOf("code" to "ali-auth-5678", "type" to 5)) // the page binds the code it was handed
        Thread.sleep(700) // a second tap on the withdraw button within 600 ms (wall clock) is dropped
        // The server turns bind type 5 into account type 8 and names it from the code's last four
        // characters, 5678.
        withdrawTen(R.id.rbAli, R.id.tvAliAccount, "支付宝(5678)")
    }

    @Test
    fun videoCardPushShowsTheCardsReceived() {
        val me = backend.signIn()
        open("/home/homePage") // its socket takes the server's pushes
        backend.server.addVideoCard(me, "新人视频卡")
        assertTrue("the socket joins", Backend.idleUntil { backend.server.push(me, 1019) })
        // A lambda, so each call re-reads the shown dialogs and finds one that is showing with the
        // card's title.
        val shownCard = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvItemTitle1)?.text == "新人视频卡" } }
        assertTrue(Backend.idleUntil { shownCard() != null })
        val card = shownCard()!!
        card.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(Backend.idleUntil { !card.isShowing })
        backend.server.push(me, 1019) // nothing granted since: no popup
        // The server removes cards from its list once they are received, and the full idle gives a
        // wrongly shown popup time to appear.
        Backend.idleUntil { false }
        // No second card popup (another of the home screen's dialogs may show meanwhile).
        assertTrue(ShadowDialog.getShownDialogs().none { it !== card && it.isShowing && it.findViewById<TextView>(R.id.tvItemTitle1) != null })
    }

    @Test
    fun vipBoughtFromAVipOnlySettingCountsOnceThePaymentIsDone() {
        val me = backend.signIn()
        alipayInstalled()
        val page = open("/private/setting") as PrivateSetActivity
        // Waits until the page's settings state has loaded, since the switch acts on it.
        Backend.idleUntil { page.viewModel.permissionSetState().value != null }
        page.press(R.id.visitorSwitch) // a VIP setting: refused, the VIP offer shows
        assertTrue(Backend.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.confirm_tv) != null } })
        ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.confirm_tv).performClick()
        val vip = started() // the VIP page, whose script reaches the app through the bridge
        val bridge = shadowOf(vip.window.decorView.allViews.filterIsInstance<android.webkit.WebView>().first()).getJavascriptInterface(WebBridge.NAME) as WebBridge
        bridge.h5VipCharge(21, 2) // a 30-day VIP paid by Alipay
        assertTrue(Backend.idleUntil { backend.server.ordersOf(me).size == 1 })
        Backend.idleUntil { false }
        // The order exists, but Alipay's default answer is not paid, so isVip stays false on the
        // server.
        assertEquals(false, vipInfo(me)["isVip"]) // Alipay answered: not paid

        PayTask.resultStatus = "9000"
        bridge.h5VipCharge(21, 2)
        assertTrue(Backend.idleUntil { backend.server.ordersOf(me).size == 2 })
        // Marking the VIP order paid sets vip and extends vipUntil by 30 days from now; it credits
        // no diamonds.
        backend.server.markOrderPaid(backend.server.ordersOf(me).last())
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "购买成功" })
        assertEquals(true, vipInfo(me)["isVip"])
        Thread.sleep(700)
        page.press(R.id.visitorSwitch) // now saved
        // Compared as text because the saved value may come back as a number or as a string.
        assertTrue(Backend.idleUntil { (backend.server.actAs(me, "GET", "/userMessageSetting/info")["data"] as Map<*, *>)["isHideVisitor"].toString() == "1" })
    }

    /**
     * Reads base info from the server directly, not through the app.
     */
    private fun vipInfo(uid: String) = backend.server.actAs(uid, "GET", "/user/baseinfo")["data"] as Map<*, *>

    /** A user with 52.00 earned (a gift received) whose real name the real-name service confirmed. */
    private fun earner(): String {
        val me = backend.signIn()
        val fan = backend.server.addUser("fan", 2, diamonds = 1000)
        // The fan's 1000 diamonds cover gift 4 at 520 diamonds, which become me's income: 520 / 10
        // = 52.00.
        backend.server.actAs(fan, "POST", "/gift/sendGift", mapOf("targetUid" to me, "giftId" to 4, "num" to 1))
        backend.server.verifyRealName(me, "张三", "110101199001011234")
        return me
    }

    /** Back on the withdraw page: the account shows bound; 10.00 withdrawn to it leaves 42.00 (an empty amount is refused). */
    private fun withdrawTen(method: Int, accountView: Int, account: String) {
        // A new teller page, opened by route, so it reads the newly bound account.
        val teller = open("/wallet/teller")
        assertTrue(Backend.idleUntil { teller.text(accountView) == account })
        teller.press(method)
        teller.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        teller.findViewById<EditText>(R.id.etWithdrawNum).setText(".") // a lone point is no amount
        // A lone point gives no number, so no arrival text shows and the next tap is refused like
        // an empty field.
        assertEquals("", teller.text(R.id.tvArrival))
        Thread.sleep(700)
        teller.findViewById<View>(R.id.btnWithdraw).performClick()
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        teller.findViewById<EditText>(R.id.etWithdrawNum).setText("10")
        Thread.sleep(700)
        teller.findViewById<View>(R.id.btnWithdraw).performClick()
        // Trace: 10.00 is 10 × 10 = 100 diamonds of income, so 520 − 100 = 420, shown as 42.00.
        assertTrue(Backend.idleUntil { teller.text(R.id.tvAmount) == "42.00" })
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
        assertEquals("42.00", balance().amount)
    }

    /** A tap on a withdraw-method radio button (the page acts only on a pressed one). */
    private fun Activity.press(id: Int) = findViewById<View>(id).run { isPressed = true; performClick(); isPressed = false }

    /** The screens a test opened, closed after it so none keeps listening to the app's events (a VIP page's pay, an H5 page's bind). */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Destroys the newest screens first; runCatching lets the rest be destroyed when one
        // lifecycle step throws.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // These result fields outlive a test, so they go back to the values the tests expect when
        // they set none.
        PayTask.resultStatus = "4000"
        AuthTask.resultStatus = "4000"
        AuthTask.result = ""
    }

    /**
     * runBlocking on the IO dispatcher keeps the network call off the main thread; a null balance
     * fails the test.
     */
    private fun balance() = runBlocking(Dispatchers.IO) { ApiProvider.walletApi.getBalance()!! }

    /**
     * Registers an activity that answers ACTION_VIEW intents with the alipays scheme, so resolving
     * such a link finds it.
     */
    private fun alipayInstalled() {
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(alipay)
            addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays")
            })
        }
    }

    /**
     * measure(0, 0) passes unspecified specs, and the layout gives a 1080 × 1920 frame, so the
     * adapter's rows are bound to children.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    private fun open(path: String): Activity {
        // Clears queued starts first, so started() returns the screen this navigation opens and
        // not an older one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        ARouter.getInstance().build(path).navigation()
        return started()
    }

    /** The next screen started, set up. */
    private fun started(): Activity {
        // The !! fails the test when no screen was started within nextStarted's wait.
        val intent = Backend.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // Kept in screens so tearDown can destroy it.
        return Robolectric.buildActivity(cls, intent).setup().also { screens.add(it) }.get()
    }

    /**
     * Collects texts in depth-first child order and drops blank ones; an EditText counts as a
     * TextView.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
