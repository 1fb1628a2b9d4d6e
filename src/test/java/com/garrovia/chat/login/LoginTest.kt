/*
 * Robolectric tests that drive the login and registration screens from end to end against a
 * Backend rule, whose server the tests seed with users, codes, bindings, penalties and releases,
 * and then query. Most tests start the way the program does: openCover records consent and builds
 * SplashActivity, and each screen that follows is built by startNext from the next intent that
 * Backend.nextStarted hands back, so screens appear in the order the program starts them. Every
 * controller built this way goes into screens, and uninstall tears them down after each test and
 * also clears the one-click token. tap waits past the app's repeat-tap window before clicking, and
 * enterCode submits a code page through the keyboard's done action.
 */
package com.garrovia.chat.login

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.domain.AppPrefs
import app.route.Router
import app.user.LoginManager
import app.user.PhoneManager
import app.user.UserManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.common.SplashActivity
import com.contrarywind.view.WheelView
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.example.chatapp.R
import com.tencent.imsdk.v2.V2TIMManager
import com.garrovia.chat.login.ui.code.PhoneCodeActivity
import com.garrovia.chat.login.ui.cover.LoginCoverActivity
import com.garrovia.chat.login.ui.phone.LoginInputCodeActivity
import com.garrovia.chat.login.ui.phone.PhoneLoginActivity
import com.garrovia.chat.login.ui.registerInfo.view.RegisterInfoActivity
import com.garrovia.chat.login.ui.verify.PhoneVerifyActivity
import androidx.lifecycle.lifecycleScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend

/**
 * Login and registration, each started as the program reaches it: the
 * launcher's SplashActivity to the login cover, or the route its callers navigate to, on the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The Backend rule; tests reach its server to add users, read the SMS code held for a phone
     * and make requests as a given uid.
     */
    @get:Rule
    val backend = Backend()

    /**
     * A getter, so every use reads the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The covers and screens a test opened, closed after it: a WeChat answer reaches every cover left open. */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /**
     * Destroys screens newest first, so a later screen goes before the one under it; runCatching
     * lets one failing teardown leave the rest to run. Clearing the list means a second call, as
     * from uninstall after the WeChat test, finds nothing left to close.
     */
    private fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

    @After
    fun uninstall() {
        // Drops any token set by giveToken, so a later test starts with one-click login
        // unavailable, as oneClickUnavailableFallsBackToPhoneField expects.
        PhoneNumberAuthHelper.tokenSuccessJson = null
        closeScreens()
    }

    @Test
    fun protocolLinksOpenTheirPagesAndCancelClosesApp() {
        // Consent is not set here, so the splash shows its protocol dialog instead of moving on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.contentTv)
        // Each key is the literal link text inside the dialog body, and each value is the fragment
        // the opened page's INFO_KEY must end with.
        mapOf("《用户服务协议》" to "#/nav/userServices", "《隐私政策》" to "#/androidPrivacyPolicy", "《第三方信息共享清单》" to "#/sdkContent")
            .forEach { (link, page) ->
                val text = content.text as Spanned
                // Finds where the link text sits and fires the first ClickableSpan over that
                // range, as a touch on those words would.
                val at = text.indexOf(link)
                text.getSpans(at, at + link.length, ClickableSpan::class.java).first().onClick(content)
                assertTrue(link, Backend.nextStarted()!!.getStringExtra("INFO_KEY")!!.endsWith(page))
            }
        // Cancelling finishes the splash and must leave the agreement flag unset.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelTv))
        Backend.idleUntil { splash.isFinishing }
        assertTrue(splash.isFinishing)
        assertFalse(AppPrefs.isAgreeProtocol())
    }

    @Test
    fun oneClickUnavailableFallsBackToPhoneField() {
        // With no carrier token given, the cover has to fall back to the phone field with the
        // keyboard up, and it must not finish.
        val cover = openCover()
        Backend.idleUntil { shadowOf(inputManager()).isSoftInputVisible }
        assertTrue("keyboard shown for the phone field", shadowOf(inputManager()).isSoftInputVisible)
        assertFalse(cover.isFinishing)
    }

    @Test
    fun oneClickLoginSignsInThePhoneTheCarrierNamed() {
        // The first cover meets a number the server doesn't know and routes to profile completion;
        // the second meets a known user and goes straight home.
        PhoneNumberAuthHelper.giveToken("13800005555") // a phone new to the server
        openCover()
        assertEquals(RegisterInfoActivity::class.java.name, Backend.nextStarted()?.component?.className)
        // Both covers stay in screens until teardown; the second comes from a fresh splash.
        backend.server.addUser("old", 1, "1990-01-01", "13800006666")
        PhoneNumberAuthHelper.giveToken("13800006666")
        openCover()
        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", Backend.nextStarted()?.component?.className)
        assertEquals("13800006666", UserManager.getInstance().userInfo?.phone)
    }

    @Test
    fun phoneAndSmsCodeLoginOpensMainScreen() {
        val phone = "13800001111"
        val old = backend.server.addUser("old", 1, "1990-01-01", phone)
        val cover = openCover()
        cover.binding.phoneEdit.setText(phone)
        cover.binding.protocolCheck.isChecked = true
        tap(cover.binding.phoneLoginButton)

        // startNext takes the intent the cover started and builds the code page that receives the
        // phone.
        val codePage = startNext() as LoginInputCodeActivity
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast())
        assertEquals(phone, codePage.binding.tvPhone.text.toString())
        codePage.binding.etCode.setText(backend.server.smsCodeFor(phone))
        tap(codePage.binding.btnConfirm)

        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", Backend.nextStarted()?.component?.className)
        assertTrue(LoginManager.isLoggedIn())

        // The SMS code page, opened for a login (site 1), logs the returning user in as well.
        backend.server.actAs(old, "GET", "/sms/sendfornologin", mapOf("phone" to phone))
        // The request made just above, as the old user, gives the server a fresh code for this
        // phone; SITE_KEY 1 opens the code page in login mode.
        Router.navigateWithStringInfo("/login/phoneCode", phone) { it.withInt("SITE_KEY", 1) }
        enterCode(startNext() as PhoneCodeActivity, backend.server.smsCodeFor(phone)!!)
        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", Backend.nextStarted()?.component?.className)
    }

    @Test
    fun inputChecks() {
        val cover = openCover()
        // The button enables only at 11 characters: "1380000111" has 10 and stays disabled, and
        // "13800001112" has 11.
        cover.binding.phoneEdit.setText("1380000111")
        assertFalse("10 digits", cover.binding.phoneLoginButton.isEnabled)
        cover.binding.phoneEdit.setText("13800001112")
        assertTrue("11 digits", cover.binding.phoneLoginButton.isEnabled)

        // agreement not ticked: a dialog asks, and confirming ticks it and sends the code
        tap(cover.binding.phoneLoginButton)
        // Tapping without agreement opens this dialog instead of sending a code.
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(cover.binding.protocolCheck.isChecked.not())
        tap(ask.findViewById<View>(R.id.confirm_tv))
        assertTrue(cover.binding.protocolCheck.isChecked)
        // Confirming also sends the code, so the code page is the next screen started.
        val codePage = startNext() as LoginInputCodeActivity

        codePage.binding.etCode.setText("123")
        assertFalse("3-char code", codePage.binding.btnConfirm.isEnabled)
        // Picks a code that is sure to be wrong: "0000", unless the server's code is "0000", in
        // which case "1111".
        codePage.binding.etCode.setText("0000".takeIf { it != backend.server.smsCodeFor("13800001112") } ?: "1111")
        assertTrue("4-char code", codePage.binding.btnConfirm.isEnabled)
        // The count is taken before the tap, so the check below proves exactly one new toast came
        // from the rejected code.
        val toasts = ShadowToast.shownToastCount()
        tap(codePage.binding.btnConfirm)
        assertNull("a wrong code opens nothing", Backend.nextStarted())
        assertFalse(LoginManager.isLoggedIn())
        assertEquals("the server's word, once", "验证码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun phoneLoginPageSubmitsAtSixDigits() {
        // With 6-digit codes the page logs in as soon as the sixth digit arrives; no button is
        // tapped.
        backend.server.smsCodeLength = 6
        val phone = "13800002222"
        backend.server.addUser("old", 2, "1992-02-02", phone)
        Router.navigate("/login/phoneLogin")
        val page = startNext() as PhoneLoginActivity

        // An empty phone field gives a toast and no code request.
        tap(page.binding.sendCode)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        page.binding.phoneEdit.setText(phone)
        tap(page.binding.sendCode)
        // Waits for both the code held on the server and the toast, since either may come first.
        Backend.idleUntil { backend.server.smsCodeFor(phone) != null && ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // For a code such as "123456", take(5) enters "12345", which leaves login disabled;
        // appending "6" then completes it.
        page.binding.codeEdit.setText(backend.server.smsCodeFor(phone)!!.take(5))
        assertFalse(page.binding.loginButton.isEnabled)
        page.binding.codeEdit.append(backend.server.smsCodeFor(phone)!!.takeLast(1))

        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", Backend.nextStarted()?.component?.className)
        assertTrue(LoginManager.isLoggedIn())
    }

    @Test
    fun wechatLoginWithoutWechatSaysSo() {
        val cover = openCover()
        cover.binding.protocolCheck.isChecked = true
        tap(cover.binding.wechatLoginButton)
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "请先安装微信" }
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(LoginManager.isLoggedIn())

        // agreement not ticked: a dialog asks, and confirming ticks it, as on the phone path
        cover.binding.protocolCheck.isChecked = false
        // Unticked again, so the WeChat button takes the same agreement dialog path as the phone
        // button.
        tap(cover.binding.wechatLoginButton)
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv))
        assertTrue(cover.binding.protocolCheck.isChecked)
    }

    @Test
    fun wechatLoginThroughWechatsCallbackPage() {
        openCover()
        // The answer reaches the open cover; an account the server has never seen goes to profile
        // completion.
        Backend.wechatAnswers("wx-auth-0001") // a WeChat account new to the server
        assertEquals(RegisterInfoActivity::class.java.name, Backend.nextStarted()?.component?.className)
        val uid = backend.server.addUser("old", 1, "1990-01-01")
        // Binds a third-party account to the new user, so the second answer logs in as that uid.
        backend.server.bindThird(uid, 3, "微信(0002)")
        closeScreens() // the first cover, which would log in with the same answer
        openCover()
        Backend.wechatAnswers("wx-auth-0002")
        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", Backend.nextStarted()?.component?.className)
        assertEquals(uid, UserManager.getInstance().userInfo?.uid)
    }

    @Test
    fun punishedUserGetsDialogNotLogin() {
        val phone = "13800003333"
        backend.server.addUser("bad", 1, "1990-01-01", phone)
        // The server will refuse this phone with a reason, and the latest dialog must show that
        // reason while the code page stays open and nobody is logged in.
        backend.server.punish(phone, "违规发布广告")
        val codePage = loginThroughCover(phone)
        // idleUntil returns the condition's result, and here the condition searches every text
        // view in the latest dialog.
        val dialog = Backend.idleUntil { texts(ShadowDialog.getLatestDialog()).contains("违规发布广告") }
        assertTrue(dialog)
        assertFalse(LoginManager.isLoggedIn())
        assertFalse(codePage.isFinishing)
    }

    @Test
    fun newUserCompletesProfileThenServerHoldsIt() {
        val phone = "13800004444"
        loginThroughCover(phone)
        val intent = Backend.nextStarted()!!
        assertEquals(RegisterInfoActivity::class.java.name, intent.component?.className)
        // Profile completion is built from the intent the login started, so it gets the extras the
        // program passed.
        val info = Robolectric.buildActivity(RegisterInfoActivity::class.java, intent).setup().get()
        val b = info.binding

        // Choosing male is checked on the server below as sex 1.
        tap(b.ctvMale)
        // An empty nickname keeps register disabled; any text enables it.
        b.etNickname.setText("")
        assertFalse("empty nickname", b.tvRegister.isEnabled)
        b.etNickname.setText("山风")
        Backend.idleUntil { b.tvRegister.isEnabled }
        assertTrue(b.tvRegister.isEnabled)

        tap(b.tvBirthday)
        val picker = ShadowDialog.getLatestDialog()
        // Sets the left wheel to its first item; the test needs only a yyyy-MM-dd value, which it
        // reads back and compares to what the server holds.
        picker.findViewById<WheelView>(R.id.wvLeft).currentItem = 0
        tap(picker.findViewById<View>(R.id.tv_sure))
        val birthday = b.tvBirthday.text.toString()
        assertTrue(birthday, birthday.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))

        tap(b.tvRegister)
        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", Backend.nextStarted()?.component?.className)
        assertTrue(LoginManager.isLoggedIn())
        val uid = UserManager.getInstance().userInfo!!.uid!!
        @Suppress("UNCHECKED_CAST")
        val held = backend.server.actAs(uid, "GET", "/user/baseinfo")["data"] as Map<String, Any?>
        assertEquals("山风", held["nickname"])
        assertEquals(1, (held["sex"] as Number).toInt())
        assertEquals(birthday, held["birthday"])
    }

    @Test
    fun bindPhoneThroughVerifyAndCodePages() {
        val uid = backend.signIn()
        Router.navigateWithSiteId("/login/phoneVerify", 3)
        val verify = startNext() as PhoneVerifyActivity
        // "1390000555" is 10 characters, so the button stays disabled; "1390000555x" is 11 and
        // enables it but fails the phone check, showing the error text.
        verify.binding.phoneEdit.setText("1390000555")
        assertFalse(verify.binding.loginButton.isEnabled)
        verify.binding.phoneEdit.setText("1390000555x")
        tap(verify.binding.loginButton)
        Backend.idleUntil { verify.binding.errorTv.visibility == View.VISIBLE }
        assertEquals("请输入正确的手机号", verify.binding.errorTv.text.toString())

        val phone = "13900005555"
        verify.binding.phoneEdit.setText(phone)
        tap(verify.binding.loginButton)
        val codePage = startNext() as PhoneCodeActivity
        enterCode(codePage, backend.server.smsCodeFor(phone)!!)
        // A correct code finishes both the code page and the verify page underneath it.
        Backend.idleUntil { codePage.isFinishing && verify.isFinishing }
        assertTrue(codePage.isFinishing && verify.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val held = backend.server.actAs(uid, "GET", "/user/baseinfo")["data"] as Map<String, Any?>
        assertEquals(phone, held["phone"])
    }

    @Test
    fun verifySmsCode() {
        val phone = "13900006666"
        backend.signIn(phone = phone)
        // A plain AppCompatActivity supplies the activity and lifecycleScope that checkAndSendCode
        // needs, with no screen of the login flow involved.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        PhoneManager.getInstance().checkAndSendCode(host, host.lifecycleScope)
        val codePage = startNext() as PhoneCodeActivity
        val code = backend.server.smsCodeFor(phone)!!
        // The same wrong-code choice as in inputChecks; the page must clear the field afterwards.
        enterCode(codePage, if (code == "0000") "1111" else "0000")
        Backend.idleUntil { codePage.binding.code1Edit.text.isEmpty() }
        assertEquals("wrong code cleared", "", codePage.binding.code1Edit.text.toString())
        enterCode(codePage, code)
        // The server drops a code once it has verified it, so a null code marks success.
        Backend.idleUntil { backend.server.smsCodeFor(phone) == null }
        assertNull("the server took the code", backend.server.smsCodeFor(phone))
    }

    @Test
    fun logoutReturnsToCover() {
        backend.signIn()
        LoginManager.logout()
        assertEquals(LoginCoverActivity::class.java.name, Backend.nextStarted()?.component?.className)
        assertFalse(LoginManager.isLoggedIn())
    }

    @Test
    fun kickedOfflineOrExpiredSigReturnsToCover() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Agreeing starts the IM SDK, which must be running to report the events below; the next
        // line discards the screen the splash starts.
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreeTv)) // consent starts the IM SDK
        Backend.nextStarted()
        // Each IM event runs on a fresh sign-in and must send the user back to the cover logged
        // out.
        listOf(V2TIMManager::kickOffline, V2TIMManager::expireUserSig).forEach { imSays ->
            backend.signIn()
            imSays(V2TIMManager.getInstance())
            assertEquals(LoginCoverActivity::class.java.name, Backend.nextStarted()?.component?.className)
            assertFalse(LoginManager.isLoggedIn())
        }
    }

    @Test
    fun customerServiceLinkOpensServicePage() {
        val cover = openCover()
        tap(cover.binding.tvKF)
        val intent = Backend.nextStarted()
        assertEquals("com.garrovia.chat.common.activity.web.WebTranslucentActivity", intent?.component?.className)
        assertTrue(intent!!.getStringExtra("INFO_KEY")!!.contains("#/nav/kefu"))
    }

    @Test
    fun updateCheckOffersNewVersion() {
        backend.server.releaseVersion("9.9.9")
        openCover()
        // The cover's update check shows a dialog naming the released version.
        Backend.idleUntil { texts(ShadowDialog.getLatestDialog()).any { it.contains("9.9.9") } }
        assertTrue(texts(ShadowDialog.getLatestDialog()).any { it.contains("9.9.9") })
    }

    // ---- helpers ----

    /** The program's start with consent given: the splash opens the login cover. */
    private fun openCover(): LoginCoverActivity {
        // With consent recorded, the splash skips its protocol dialog and goes on to the cover.
        AppPrefs.setAgreeProtocol(true)
        // the user allows the phone-state prompt that the cover's login buttons raise
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // The splash controller is kept in screens, so teardown closes it with the screens it
        // started.
        screens.add(Robolectric.buildActivity(SplashActivity::class.java).setup())
        return startNext() as LoginCoverActivity
    }

    /** Cover → code page → the code the server sent → confirm; returns the code page. */
    private fun loginThroughCover(phone: String): LoginInputCodeActivity {
        val cover = openCover()
        cover.binding.phoneEdit.setText(phone)
        cover.binding.protocolCheck.isChecked = true
        tap(cover.binding.phoneLoginButton)
        val codePage = startNext() as LoginInputCodeActivity
        codePage.binding.etCode.setText(backend.server.smsCodeFor(phone))
        tap(codePage.binding.btnConfirm)
        return codePage
    }

    /** A user's tap, a moment after the last one (the app drops taps within 600 ms of the wall clock as repeats). */
    private fun tap(view: View) {
        // Sleeps on the real clock past the 600 ms window and advances the main looper by the same
        // span, so tasks posted for that time run before the click.
        Thread.sleep(650)
        ShadowLooper.idleMainLooper(650, TimeUnit.MILLISECONDS)
        view.performClick()
    }

    private fun enterCode(page: PhoneCodeActivity, code: String) {
        // The code page submits from the keyboard's done action, so the test fires that action on
        // the field it filled.
        page.binding.code1Edit.setText(code)
        page.binding.code1Edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Builds the next activity the program starts, from its intent. */
    private fun startNext(): Activity {
        // Throws AssertionError, so a screen that never started fails the test with a clear
        // message instead of a null dereference.
        val intent = Backend.nextStarted() ?: throw AssertionError("no screen started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start and resume; the controller is kept for
        // closeScreens.
        return Robolectric.buildActivity(cls, intent).setup().also { screens.add(it) }.get()
    }

    /**
     * The shadow of this manager reports whether the soft keyboard is showing.
     */
    private fun inputManager() = app.getSystemService(android.view.inputmethod.InputMethodManager::class.java)

    /**
     * A null dialog, or one without a window, gives an empty list, so waits built on it just keep
     * looping.
     */
    private fun texts(dialog: Dialog?): List<String> = dialog?.window?.decorView?.let { texts(it) } ?: emptyList()

    /**
     * Walks the tree depth-first in child order; EditTexts and Buttons are TextViews, so their
     * text counts too, and other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
