/*
 * Exercises the settings, privacy and safety pages under Robolectric against the server held by
 * the Backend rule. @Before signs in with a fixed phone number and opens the settings page, so
 * each test starts from taps on that page or from a route. State is checked on screen and by
 * reading the server as the same uid, with data() and asInt() unwrapping the answers. Several
 * tests sleep 700 ms before tapping again, because taps within 600 ms of the last one are dropped.
 * Each screen built goes into screens, so @After closes them newest first.
 */
package com.garrovia.chat.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.user.UserManager
import app.util.HashUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.example.chatapp.R
import com.garrovia.chat.login.ui.code.PhoneCodeActivity
import com.garrovia.chat.mine.ui.about.view.AboutActivity
import com.garrovia.chat.mine.ui.bind.view.BindAccountActivity
import com.garrovia.chat.wallet.ui.teller.TellerBindThirdTipActivity
import com.garrovia.chat.mine.ui.black.view.BlackActivity
import com.garrovia.chat.mine.ui.effect.SettingsFaceunityActivity
import com.garrovia.chat.common.manager.zego.FaceunityManager
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoPublishChannel
import com.garrovia.chat.mine.ui.feedback.FeedbackActivity
import com.garrovia.chat.mine.ui.password.view.PasswordSetActivity
import com.garrovia.chat.mine.ui.permissionset.view.MsgPermissionSetActivity
import com.garrovia.chat.mine.ui.permissionset.view.PrivateSetActivity
import com.garrovia.chat.mine.ui.seeme.view.SolroRaMeActivity
import com.garrovia.chat.mine.ui.setting.view.SettingActivity
import com.garrovia.chat.mine.ui.teenager.view.TeenagerModeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend

/**
 * Settings, privacy and safety: each page opened from the settings page (/mine/setting)
 * as the user taps it, on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * The rule is set up before openSettings runs, which uses its server and sign-in.
     */
    @get:Rule
    val backend = Backend()

    /** The screens a test opened, closed after it so none keeps listening to the app's events. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Newest screens are destroyed first. runCatching keeps one failure from leaving later screens
     * open or from hiding the test's own error.
     */
    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same number is used to sign in, to fetch SMS codes and to log in with the new password,
     * so these must stay equal.
     */
    private val phone = "13912345678"
    private lateinit var uid: String
    /**
     * Set in openSettings before every test. Tests reuse this page and tap its rows.
     */
    private lateinit var settings: SettingActivity

    @Before
    fun openSettings() {
        uid = backend.signIn(phone = phone)
        ARouter.getInstance().build("/mine/setting").navigation()
        // open takes its type parameter from the declared type of settings, so it asserts that
        // SettingActivity was started.
        settings = open(Backend.nextStarted())
    }

    @Test
    fun teenagerModeOnWithFourDigitsThenOffWithTheSamePassword() {
        settings.binding.itemTeenager.performClick()
        val page = open<TeenagerModeActivity>(Backend.nextStarted())
        page.binding.toggleButton.performClick()
        // teenDialog picks the last showing dialog that has the code boxes, that is, the password
        // prompt the toggle just opened.
        var dialog = teenDialog()
        // With only two digits entered, nothing is sent, so teenState on the server stays 0.
        enterTeenCode(dialog, "12")
        assertEquals("two digits send nothing", 0, backend.server.actAs(uid, "GET", "/user/baseinfo").data()["teenState"].asInt())
        // Four digits turn the mode on: the toggle's text switches to the turn-off label and
        // teenState becomes 1.
        enterTeenCode(dialog, "1234")
        assertTrue(Backend.idleUntil { page.binding.toggleButton.text == "关闭青少年模式" })
        assertTrue(UserManager.getInstance().isTeenMode)
        assertEquals(1, backend.server.actAs(uid, "GET", "/user/baseinfo").data()["teenState"].asInt())
        // While the mode is on, back does not finish the page.
        page.onBackPressed()
        assertFalse("back is blocked while on", page.isFinishing)

        Thread.sleep(700) // taps within 600 ms of the last one are dropped (ThrottleUtil)
        page.binding.toggleButton.performClick()
        dialog = teenDialog()
        // A wrong code shows the "密码错误" toast and leaves the mode on.
        enterTeenCode(dialog, "9999")
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(UserManager.getInstance().isTeenMode)
        // The same dialog is reused. enterTeenCode clears all four boxes first, so no digit from
        // the wrong code remains.
        enterTeenCode(dialog, "1234")
        assertTrue(Backend.idleUntil { page.binding.toggleButton.text == "开启青少年模式" })
        assertEquals(0, backend.server.actAs(uid, "GET", "/user/baseinfo").data()["teenState"].asInt())
    }

    @Test
    fun forgottenTeenagerPasswordTurnsTheModeOffWithAnSmsCode() {
        settings.binding.itemTeenager.performClick()
        val page = open<TeenagerModeActivity>(Backend.nextStarted())
        page.binding.toggleButton.performClick()
        enterTeenCode(teenDialog(), "1234")
        assertTrue(Backend.idleUntil { UserManager.getInstance().isTeenMode })
        Thread.sleep(700) // taps within 600 ms of the last one are dropped (ThrottleUtil)
        page.binding.toggleButton.performClick()
        // The dialog's text must hold exactly one ClickableSpan, since single() throws otherwise.
        // Clicking it starts the SMS-code page that turns the mode off.
        val content = teenDialog().findViewById<TextView>(R.id.dialogContent)
        (content.text as android.text.Spanned).getSpans(0, content.text.length, android.text.style.ClickableSpan::class.java).single().onClick(content)
        val codePage = open<PhoneCodeActivity>(Backend.nextStarted())
        // smsCodeFor returns the code the server sent to this phone, and the IME done action
        // submits it.
        codePage.binding.code1Edit.setText(backend.server.smsCodeFor(phone))
        codePage.binding.code1Edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(Backend.idleUntil { codePage.isFinishing })
        assertFalse(UserManager.getInstance().isTeenMode)
        assertEquals(0, backend.server.actAs(uid, "GET", "/user/baseinfo").data()["teenState"].asInt())
        page.onBackPressed()
        assertTrue("back leaves once the mode is off", page.isFinishing)
    }

    @Test
    fun setLoginPasswordAfterSmsCode() {
        // The password row first asks for an SMS code, and only a correct code leads to
        // PasswordSetActivity.
        settings.binding.itemPassword.performClick()
        val codePage = open<PhoneCodeActivity>(Backend.nextStarted())
        codePage.binding.code1Edit.setText(backend.server.smsCodeFor(phone))
        codePage.binding.code1Edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val page = open<PasswordSetActivity>(Backend.nextStarted())
        page.binding.passwordEdit.setText("abcd1234")
        page.binding.passwordConfirmEdit.setText("abcd1234")
        assertTrue(page.binding.submitButton.isEnabled)
        page.binding.submitButton.performClick()
        assertTrue(Backend.idleUntil { page.isFinishing })
        // The new password is checked by logging in on the server with its MD5 hash. A code of 0
        // is the answer the test expects for success.
        val login = backend.server.actAs(uid, "POST", "/customer/login", mapOf("account" to phone, "password" to HashUtils.md5("abcd1234")))
        assertEquals("the new password logs in", 0, login["code"].asInt())
    }

    @Test
    fun passwordRules_8to16Characters_bothEqual() {
        // The page is opened straight through its route with an INFO_KEY extra, without going
        // through the SMS step.
        ARouter.getInstance().build("/mine/setPassword").withString("INFO_KEY", "0000").navigation()
        val page = open<PasswordSetActivity>(Backend.nextStarted())
        // Six characters disable submit, and so do seventeen. The allowed length runs from eight
        // to sixteen.
        page.binding.passwordEdit.setText("abc123")
        page.binding.passwordConfirmEdit.setText("abc123")
        assertFalse("shorter than 8", page.binding.submitButton.isEnabled)
        page.binding.passwordEdit.setText("a".repeat(17))
        page.binding.passwordConfirmEdit.setText("a".repeat(17))
        assertFalse("longer than 16", page.binding.submitButton.isEnabled)
        // Eight and nine characters both pass the length rule, so submit is enabled. The mismatch
        // is caught only on the tap, which shows errorText and keeps the page open.
        page.binding.passwordEdit.setText("abcd1234")
        page.binding.passwordConfirmEdit.setText("abcd12345")
        page.binding.submitButton.performClick()
        assertEquals(View.VISIBLE, page.binding.errorText.visibility)
        assertEquals(page.getString(R.string.bo), page.binding.errorText.text.toString())
        assertFalse(page.isFinishing)
    }

    @Test
    fun blackListShowsBlockedUserAndRemovesAfterConfirm() {
        // The other user is blocked on the server before the page opens, so the list starts with
        // one entry.
        val other = backend.server.addUser("pest", 2, "1996-01-01")
        backend.server.actAs(uid, "POST", "/user/blacklistAdd", mapOf("targetUid" to other))
        settings.binding.itemBlack.performClick()
        val page = open<BlackActivity>(Backend.nextStarted())
        val list = page.binding.tataList.contentBinding.recyclerView
        // The wait needs a laid-out child as well as the adapter count, because the long click is
        // made on that child view.
        assertTrue(Backend.idleUntil { (list.adapter?.itemCount ?: 0) == 1 && list.childCount == 1 })
        list.getChildAt(0).performLongClick()
        // Removal takes two dialogs: the x2 option in the long-press menu, then confirm_tv in the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.x2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()
        assertTrue(Backend.idleUntil { list.adapter?.itemCount == 0 })
        assertEquals(page.getString(R.string.r7), ShadowToast.getTextOfLatestToast())
        // After removal, the server's blacklist for uid is an empty list.
        assertEquals(emptyList<Any>(), backend.server.actAs(uid, "GET", "/user/blacklist")["data"])
    }

    @Test
    fun feedbackIsSentAndPageCloses() {
        settings.binding.itemFeedback.performClick()
        val page = open<FeedbackActivity>(Backend.nextStarted())
        page.binding.contentEdit.setText("the app is great")
        // The submit action is the second child of the title bar.
        page.binding.titleBar.getChildAt(1).performClick()
        assertTrue(Backend.idleUntil { page.isFinishing })
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacySwitchIsVipOnly() {
        settings.binding.itemPrivate.performClick()
        val page = open<PrivateSetActivity>(Backend.nextStarted())
        Backend.idleUntil { page.viewModel.permissionSetState().value != null }
        // The switch is held pressed during the click, as a finger would leave it, and released
        // afterwards.
        page.binding.hideLocationSwitch.isPressed = true
        page.binding.hideLocationSwitch.performClick()
        page.binding.hideLocationSwitch.isPressed = false
        // getShownDialogs is searched instead of the latest dialog, so the VIP notice is found
        // even if another dialog was opened after it.
        assertTrue(Backend.idleUntil {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.content_tv)?.text == "该设置为会员专属，开通会员后即可使用" }
        })
        // The refused change must not stay: the switch turns back off, and isHideLocation on the
        // server remains 0.
        assertTrue("the refused switch springs back", Backend.idleUntil { !page.binding.hideLocationSwitch.isChecked })
        assertEquals(0, backend.server.actAs(uid, "GET", "/userMessageSetting/info").data()["isHideLocation"].asInt())

        // Once the user is a VIP, the same tap is expected to be saved as isHideLocation 1.
        backend.server.grantVip(uid)
        page.binding.hideLocationSwitch.isPressed = true
        page.binding.hideLocationSwitch.performClick()
        page.binding.hideLocationSwitch.isPressed = false
        assertTrue("a VIP's switch is saved", Backend.idleUntil {
            backend.server.actAs(uid, "GET", "/userMessageSetting/info").data()["isHideLocation"].asInt() == 1
        })
        Thread.sleep(700) // taps within 600 ms of the last one are dropped (ThrottleUtil)
        settings.binding.itemPrivate.performClick()
        val again = open<PrivateSetActivity>(Backend.nextStarted())
        // Opening the page again reads the saved value back, so the switch shows as on.
        assertTrue("and read back", Backend.idleUntil { again.binding.hideLocationSwitch.isChecked })
    }

    @Test
    fun unbindAlipayAfterConfirm() {
        // An account is bound on the server first, so the row shows it before the unbind.
        backend.server.bindThird(uid, 8, "ali@example.com")
        settings.binding.itemBindAccount.performClick()
        val page = open<BindAccountActivity>(Backend.nextStarted())
        assertTrue(Backend.idleUntil { texts(page.binding.itemAliBind).contains("ali@example.com") })
        Thread.sleep(700) // taps within 600 ms of the last one are dropped (ThrottleUtil)
        page.binding.itemAliBind.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The unbind dialog mentions the limit of five unbind chances.
        assertTrue(texts(dialog.window!!.decorView).any { "仅有5次解绑机会" in it })
        dialog.findViewById<View>(R.id.confirm_tv).performClick()
        assertTrue(Backend.idleUntil { texts(page.binding.itemAliBind).contains(page.getString(R.string.m_UnboundWechat)) })
        // After unbinding, the server lists the accounts "" and "去绑定", in that order.
        assertEquals(listOf("", "去绑定"), (backend.server.actAs(uid, "GET", "/user/baseinfo").data()["thirdAccount"] as List<*>).map { (it as Map<*, *>)["account"] })
    }

    @Test
    fun beautyPageShowsThePlainCameraWhileTheLicenceIsRefused() {
        FaceunityManager.initFaceunity(app) // as the app's start does once the user has agreed: the licence is refused
        // Camera permission is granted so the page can start the preview on the main channel.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        settings.binding.itemEffect.performClick()
        val page = open<SettingsFaceunityActivity>(Backend.nextStarted())
        val engine = ZegoExpressEngine.getEngine()!!
        assertTrue("preview started", Backend.idleUntil { engine.previews.containsKey(ZegoPublishChannel.MAIN) })
        assertFalse("no effects without a licence", FaceunityManager.isEffects)
        // A frame is pushed in with texture 7 at 720 by 1280. Without a licence, the texture sent
        // out is expected to still be 7.
        engine.customVideoProcessHandler!!.onCapturedUnprocessedTextureData(7, 720, 1280, 0, ZegoPublishChannel.MAIN)
        assertEquals("the camera frame goes out unchanged", 7, engine.lastProcessedTexture!![0])
        // Tapping the preview leaves the effect panel hidden, and the effect button stays visible.
        page.binding.textureView.performClick()
        assertFalse(page.binding.faceUnityView.isShown)
        assertTrue(page.binding.effectIv.isShown)
    }

    @Test
    fun aboutChecksForUpdate() {
        settings.binding.itemAbout.performClick()
        val page = open<AboutActivity>(Backend.nextStarted())
        page.binding.checkUpdateTv.performClick()
        // The update check is expected to answer with the "当前已是最新版本" toast.
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" })
    }

    @Test
    fun whoViewedMeListsTheVisitor() {
        val visitor = backend.server.addUser("looker", 2, "1998-02-02")
        // The visitor opens uid's profile on the server, which records the visit the list then
        // shows.
        backend.server.actAs(visitor, "GET", "/home/userInfo", mapOf("targetUid" to uid))
        ARouter.getInstance().build("/see/me").navigation()
        val page = open<SolroRaMeActivity>(Backend.nextStarted())
        assertTrue(Backend.idleUntil { page.binding.recyclerView.adapter?.itemCount == 1 })
        assertTrue(Backend.idleUntil { texts(page.binding.recyclerView).contains("looker") })
        page.binding.customerServiceView.performClick()
        // The customer-service button starts a page whose INFO_KEY holds "#/nav/kefu".
        assertTrue(Backend.nextStarted()!!.getStringExtra("INFO_KEY")!!.contains("#/nav/kefu"))
    }

    @Test
    fun bindAccountShowsBoundPhoneAndWeChatNeedsTheApp() {
        // With a verified real name, the page shows the bound phone and disables its row.
        backend.server.verifyRealName(uid, "张三", "110101199001011234")
        settings.binding.itemBindAccount.performClick()
        val page = open<BindAccountActivity>(Backend.nextStarted())
        assertTrue("bound phone shown, item closed", Backend.idleUntil { !page.binding.itemPhoneBind.isEnabled })
        page.binding.itemWeiXinBind.performClick()
        // Without WeChat installed, the WeChat row only shows a toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        Thread.sleep(700)
        page.binding.itemBankBind.performClick() // no card yet: the page that adds one
        assertEquals(TellerBindThirdTipActivity::class.java.name, Backend.nextStarted()?.component?.className)
    }

    @Test
    fun unboundWeChatRowStartsTheAuthAndBinds() {
        // WeChat is marked installed before the page opens, so the row starts the auth request
        // instead of the toast.
        Backend.wechatInstalled()
        settings.binding.itemBindAccount.performClick()
        val page = open<BindAccountActivity>(Backend.nextStarted())
        assertTrue(Backend.idleUntil { texts(page.binding.itemWeiXinBind).contains(page.getString(R.string.m_UnboundWechat)) })
        page.binding.itemWeiXinBind.performClick()
        // The auth request is an Intent to WeChat's package, and the next line stands in for
        // WeChat's reply.
        assertEquals("the auth request goes to WeChat", "com.tencent.mm", Backend.nextStarted()?.component?.packageName)
        Backend.wechatAnswers("wx-auth-9876") // the user agrees in WeChat
        // After the reply, the row is expected to show "微信(9876)".
        assertTrue(Backend.idleUntil { texts(page.binding.itemWeiXinBind).contains("微信(9876)") })
    }

    @Test
    fun permissionSettingsTurnFateRecommendOff() {
        settings.binding.itemPermission.performClick()
        val page = open<MsgPermissionSetActivity>(Backend.nextStarted())
        // The fate-recommend switch starts on, as loaded from the server.
        assertTrue(Backend.idleUntil { page.binding.switchButton.isChecked })
        page.binding.switchButton.isPressed = true
        page.binding.switchButton.performClick()
        page.binding.switchButton.isPressed = false
        assertTrue(Backend.idleUntil {
            backend.server.actAs(uid, "GET", "/userMessageSetting/info").data()["isEnableFateRecommend"].asInt() == 0
        })
        // Once the server holds 0, the switch stays off.
        assertFalse(page.binding.switchButton.isChecked)
    }

    /**
     * Takes the last showing dialog that has the code boxes. last() throws if none is showing.
     */
    private fun teenDialog(): android.app.Dialog =
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.code1Edit) != null }

    /**
     * Clears all four boxes, then fills one character per box from the left. A code longer than
     * four characters would run past the list and throw.
     */
    private fun enterTeenCode(dialog: android.app.Dialog, code: String) {
        val boxes = listOf(R.id.code1Edit, R.id.code2Edit, R.id.code3Edit, R.id.code4Edit).map { dialog.findViewById<EditText>(it) }
        boxes.forEach { it.text.clear() }
        code.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    }

    /**
     * Collects non-blank texts depth-first, so labels in nested layouts count and empty labels do
     * not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cast is unchecked, so a missing or non-map data field fails here at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.data(): Map<String, Any?> = this["data"] as Map<String, Any?>
    /**
     * Throws if the value is null or not a Number. Any Number is cut to an Int.
     */
    private fun Any?.asInt(): Int = (this as Number).toInt()

    /**
     * Asserts that the Intent targets T before building T through setup(), and records the
     * controller for teardown.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T {
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().also { screens.add(it) }.get()
    }
}
