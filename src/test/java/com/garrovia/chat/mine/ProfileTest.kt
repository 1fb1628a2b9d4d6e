/*
 * Drives the profile and account screens under Robolectric against the server held by the Backend
 * rule, and checks each result both on screen and on that server. Each test signs in first, then
 * opens a screen through an ARouter route or by tapping the row that starts it. It then types and
 * taps, waits with Backend.idleUntil, and reads the server back as the same uid through actAs.
 * Every screen that is built goes into screens, so the @After step tears all of them down, newest
 * first. open checks that the started Intent names the expected Activity before building it, so a
 * navigation to the wrong place fails at that step.
 */
package com.garrovia.chat.mine

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.user.LoginManager
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.chatapp.R
import com.garrovia.chat.mine.ui.bind.view.BindAccountActivity
import com.garrovia.chat.mine.ui.cancel.CancelAccountActivity
import com.garrovia.chat.mine.ui.certification.view.CertificationActivity
import com.garrovia.chat.mine.ui.edit.detail.view.CoverSettingActivity
import com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity
import photo.grid.PhotoGridAdapter
import com.garrovia.chat.mine.ui.edit.introduce.EditIntroduceActivity
import com.garrovia.chat.mine.ui.edit.nickname.EditNicknameActivity
import com.garrovia.chat.mine.ui.setting.view.SettingActivity
import com.garrovia.chat.home.ui.home.view.HomeActivity
import app.constants.NavKeys
import audio.AudioPlayUtil
import com.contrarywind.view.WheelView
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend

/**
 * My profile and account: each job started by its route or the tap that leads there,
 * on the backend stand-in; checked on screen and on the server.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val backend = Backend()

    /** The screens a test opened, closed after it so none keeps listening to the app's events. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * The list is reversed, so the most recently opened screen is destroyed first, as a back stack
     * would be. runCatching keeps a controller that throws from stopping the rest from closing,
     * and from hiding the test's own failure.
     */
    @After
    fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * This is a getter, so each read asks RuntimeEnvironment for the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * uid is set in signIn before every test, and profile() and each actAs call read the server as
     * this user.
     */
    private lateinit var uid: String

    @Before
    fun signIn() {
        // The nickname "old" is what the nickname and intro tests expect on screen before editing,
        // and what must still be stored after saving an intro.
        uid = backend.signIn(nickname = "old")
    }

    @Test
    fun editNicknameFromMyProfileIsSavedAndShown() {
        // The controller is kept instead of using open, because the test later calls
        // pause().resume() on it to come back to the page.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, route("/user/edit")).setup().also { screens.add(it) }
        // This waits until the row shows the nickname loaded from the server, so the tap acts on a
        // loaded page.
        Backend.idleUntil { texts(editor.get().binding.itemView7).contains("old") }
        editor.get().binding.itemView7.performClick()
        // The Intent started by the tap comes from Backend.nextStarted(), and open asserts that it
        // targets EditNicknameActivity.
        val nickname = open<EditNicknameActivity>(Backend.nextStarted())
        nickname.binding.nicknameEdit.setText("newnick")
        nickname.binding.saveBtn.performClick()
        // Saving waits on the server, so the page finishes only after the answer arrives. The wait
        // is bounded, so the next assertion still checks that it happened.
        Backend.idleUntil { nickname.isFinishing }
        assertTrue(nickname.isFinishing)
        assertEquals("newnick", profile()["nickname"])
        // Pausing and resuming stands for coming back to the editor, after which the row must show
        // the saved name.
        editor.pause().resume()
        assertTrue(Backend.idleUntil { texts(editor.get().binding.itemView7).contains("newnick") })
    }

    @Test
    fun nicknameRules_emptyDisablesSave_longerThan8IsCut() {
        // intentWithInfo hands the current nickname to the page as the INFO_KEY extra.
        val page = open<EditNicknameActivity>(intentWithInfo("/edit/nickname", "old"))
        page.binding.nicknameEdit.setText("")
        assertFalse(page.binding.saveBtn.isEnabled)
        // Eleven characters are typed and only the first eight are kept: "abcdefghijk" becomes
        // "abcdefgh", the counter reads "8/8" and save is enabled again.
        page.binding.nicknameEdit.setText("abcdefghijk")
        assertEquals("abcdefgh", page.binding.nicknameEdit.text.toString())
        assertEquals("8/8", page.binding.countTxt.text.toString())
        assertTrue(page.binding.saveBtn.isEnabled)
    }

    @Test
    fun editIntroFromMyProfileIsSavedAsSign() {
        val editor = Robolectric.buildActivity(EditorActivity::class.java, route("/user/edit")).setup().also { screens.add(it) }
        // The intro row is tapped only once detailState holds a value, that is, once the profile
        // has loaded.
        Backend.idleUntil { editor.get().viewModel.detailState.value != null }
        editor.get().binding.textView23.performClick()
        val intro = open<EditIntroduceActivity>(Backend.nextStarted())
        // Three newlines in a row are expected to be stored as one: "hello\n\n\nworld" is saved
        // under sign as "hello\nworld".
        intro.binding.introduceEdit.setText("hello\n\n\nworld")
        intro.binding.button.performClick()
        Backend.idleUntil { intro.isFinishing }
        assertEquals("hello\nworld", profile()["sign"])
        // The nickname still being "old" shows that saving the intro did not overwrite other
        // fields.
        assertEquals("old", profile()["nickname"])
        editor.pause().resume()
        assertTrue(Backend.idleUntil { editor.get().binding.wishTv.text.toString() == "hello\nworld" })
    }

    @Test
    fun introRules_blankDisables_longerThan50IsCut() {
        val page = open<EditIntroduceActivity>(intentWithInfo("/edit/introduce", ""))
        // Text made only of spaces counts as blank and keeps the button disabled.
        page.binding.introduceEdit.setText("   ")
        assertFalse(page.binding.button.isEnabled)
        page.binding.introduceEdit.setText("x".repeat(50)) // exactly the limit, after a blank
        assertTrue(page.binding.button.isEnabled)
        page.binding.introduceEdit.setText("hi")
        assertTrue(page.binding.button.isEnabled)
        // Sixty characters are cut to fifty, and the counter shows the limit as "50/50".
        page.binding.introduceEdit.setText("x".repeat(60))
        assertEquals(50, page.binding.introduceEdit.text.length)
        assertEquals("50/50", page.binding.checkedText.text.toString())
    }

    @Test
    fun realNameFromSettingsIsRefusedByTheVerifyService() {
        val settings = open<SettingActivity>(route("/mine/setting"))
        settings.binding.itemRealName.performClick()
        val page = open<CertificationActivity>(Backend.nextStarted())
        assertFalse("submit needs name and ID number", page.binding.tvSubmit.isEnabled)
        page.binding.etName.setText("张三")
        page.binding.etIdNumber.setText("110101199003071234")
        assertTrue(page.binding.tvSubmit.isEnabled)
        page.binding.tvSubmit.performClick()
        // The test waits for any toast at all, then checks its text. The verify service refuses,
        // so the page stays open and the user stays unverified.
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("实名认证服务不可用", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        assertFalse(UserManager.instance.isRealNameVerified)
    }

    @Test
    fun avatarVerificationAsksForRealNameFirst() {
        val settings = open<SettingActivity>(route("/mine/setting"))
        // The route is opened with the settings page as context. For a user who is not yet
        // verified, it shows a dialog instead of a page.
        ARouter.getInstance().build("/user/realHeader").navigation(settings)
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("需先进行实名认证"))
        dialog.findViewById<View>(R.id.confirm_tv).performClick()
        // Confirming that dialog starts the real-name page.
        assertEquals(CertificationActivity::class.java.name, Backend.nextStarted()?.component?.className)
    }

    @Test
    fun logOutFromSettingsEndsTheSession() {
        val settings = open<SettingActivity>(route("/mine/setting"))
        settings.binding.tvLogout.performClick()
        // Logging out starts the login cover page and clears the logged-in state.
        assertEquals("com.garrovia.chat.login.ui.cover.LoginCoverActivity", Backend.nextStarted()?.component?.className)
        assertFalse(LoginManager.isLoggedIn())
    }

    @Test
    fun cancelAccountFromBindPageAfterConfirm() {
        val settings = open<SettingActivity>(route("/mine/setting"))
        settings.binding.itemBindAccount.performClick()
        val bind = open<BindAccountActivity>(Backend.nextStarted())
        bind.binding.itemCancelAccount.performClick()
        val page = open<CancelAccountActivity>(Backend.nextStarted())
        assertTrue(Backend.idleUntil { page.binding.tvContent.text.isNotEmpty() })
        page.binding.tvConfirm.performClick()
        // tvConfirm opens a confirmation dialog, and its confirm_tv carries out the cancellation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()
        assertEquals("com.garrovia.chat.login.ui.cover.LoginCoverActivity", Backend.nextStarted()?.component?.className)
        assertFalse(LoginManager.isLoggedIn())
        // actAs reads the server directly as uid, so the account's state can still be checked
        // after the app has logged out.
        val state = (backend.server.actAs(uid, "GET", "/user/baseinfo")["data"] as Map<*, *>)["state"] as Number
        assertEquals("cancelled on the server", 5, state.toInt())
    }

    @Test
    fun coverPageShowsTheSavedPhotos() {
        // The photos are saved as a JSON string on the server before the editor opens, so the
        // cover page has two entries to show.
        val photos = """[{"photo":"cover/a.png"},{"photo":"cover/b.png"}]"""
        backend.server.actAs(uid, "POST", "/user/edit", mapOf("photos" to photos))
        val editor = open<EditorActivity>(route("/user/edit"))
        editor.binding.textView18.performClick()
        val page = open<CoverSettingActivity>(Backend.nextStarted())
        // The adapter may not be a PhotoGridAdapter yet, so the safe cast keeps the wait going
        // instead of throwing until both photos are in place.
        assertTrue(Backend.idleUntil { (page.binding.recyclerView.adapter as? PhotoGridAdapter)?.photos?.size == 2 })
        assertTrue((page.binding.recyclerView.adapter as PhotoGridAdapter).photos[0].photo.endsWith("a.png"))
    }

    @Test
    fun inviteCodeFromSettings_unknownCodeShowsError_rightCodeBinds() {
        // A second user is added. The ttno that /user/info reports for this user is the invite
        // code the test enters.
        val inviter = backend.server.addUser("inviter", 2, "1995-01-01")
        val code = (backend.server.actAs(inviter, "GET", "/user/info")["data"] as Map<*, *>)["ttno"].toString()
        val settings = open<SettingActivity>(route("/mine/setting"))
        settings.binding.itemInviteCode.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<TextView>(R.id.etInput)
        val error = dialog.findViewById<TextView>(R.id.tvErrorTip)
        // With an empty input, confirming leaves the dialog open, which the test takes as nothing
        // having been sent.
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue("empty: nothing sent", dialog.isShowing)
        // This is a code that no user has, so the server's error appears in tvErrorTip.
        input.text = "999999"
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(Backend.idleUntil { error.visibility == View.VISIBLE })
        assertEquals("邀请码不存在", error.text.toString())
        input.text = code
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" })
        // After a successful binding, the server reports needFillInviteCode as 0.
        assertEquals(0, ((backend.server.actAs(uid, "GET", "/v2/getMyInfo")["data"] as Map<*, *>)["needFillInviteCode"] as Number).toInt())
    }

    @Test
    fun hometownPickedOnMyProfileIsSavedAndShown() {
        val editor = open<EditorActivity>(route("/user/edit"))
        Backend.idleUntil { editor.viewModel.detailState.value != null }
        editor.binding.itemView5.performClick()
        // The wait ends once a dialog with the wvLeft wheel exists, meaning the place picker is
        // open.
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wvLeft) != null })
        val picker = ShadowDialog.getLatestDialog()
        // Confirming without turning any wheel takes the picker's default selection. The test
        // expects it to show "北京北京市" and to save homeCityId as 1101.
        picker.findViewById<View>(R.id.tv_sure).performClick()
        assertTrue(Backend.idleUntil { texts(editor.binding.itemView5).contains("北京北京市") })
        assertEquals(1101, (profile()["homeCityId"] as Number).toInt())
    }

    @Test
    fun profileRowsPickSaveAndShowTheirValues() {
        val editor = open<EditorActivity>(route("/user/edit"))
        Backend.idleUntil { editor.viewModel.detailState.value != null }
        // pick taps a row and waits for a showing dialog that has the confirm button. It then lets
        // choose adjust the dialog, confirms, and waits until the dialog hides, so the next row's
        // getLatestDialog cannot pick up this one.
        fun pick(row: View, confirm: Int, choose: (Dialog) -> Unit = {}) {
            row.performClick()
            assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(confirm) != null } == true })
            ShadowDialog.getLatestDialog().also(choose).findViewById<View>(confirm).performClick()
            Backend.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        }
        // The height wheel is set to index 30, which the check below expects to be saved as
        // "170cm".
        pick(editor.binding.itemView4, R.id.tv_confirm) { it.findViewById<WheelView>(R.id.wvLeft).currentItem = 30 }
        pick(editor.binding.itemView1, R.id.tv_sure)
        // The second tag chip is tapped, and the check expects "幽默" to be stored as the only
        // habit.
        pick(editor.binding.itemView15, R.id.tv_sure) { (it.findViewById<ViewGroup>(R.id.tagTfl)).getChildAt(1).performClick() }
        pick(editor.binding.itemView14, R.id.tv_sure)
        // All three fields are waited on together, because the four saves may reach the server in
        // any order.
        assertTrue(Backend.idleUntil { profile().let { it["nowCityId"] != null && it["height"] == "170cm" && it["habits"] == listOf("幽默") } })
        val birthday = profile()["birthday"].toString()
        // The birthday is taken from the picker's default, so only its yyyy-MM-dd form is checked,
        // and the value is reused for the row check below.
        assertTrue(birthday.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        editor.viewModel.loadMyDetail(editor.binding) // as on return to the page
        assertTrue(Backend.idleUntil {
            // Every row must show its saved value within the same wait: the picked place, "170cm",
            // "幽默" and the birthday string read from the server.
            listOf(editor.binding.itemView14 to "北京北京市", editor.binding.itemView4 to "170cm", editor.binding.itemView15 to "幽默",
                editor.binding.itemView1 to birthday).all { (row, value) -> texts(row).contains(value) }
        })
    }

    @Test
    fun realNameWithAManIdOnAWomanProfileWarnsAndLeadsToTheProfile() {
        // The profile's gender is changed on the server before the page opens, so the ID number's
        // gender then conflicts with it.
        backend.server.actAs(uid, "POST", "/user/edit", mapOf("gender" to 2))
        val page = open<CertificationActivity>(route("/user/realName"))
        page.binding.etName.setText("张三")
        page.binding.etIdNumber.setText("110101199003071234") // 17th digit odd: a man's ID number
        page.binding.tvSubmit.performClick()
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnConfirm) != null })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tvContent).text.startsWith("认证性别为男，与资料中的女不一致"))
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming the warning leads to the profile editor, not back to verification.
        assertEquals(EditorActivity::class.java.name, Backend.nextStarted()?.component?.className)
    }

    @Test
    fun voiceSignIsRecordedUploadedAndSavedOnTheProfile() {
        val editor = Robolectric.buildActivity(EditorActivity::class.java, route("/user/edit")).setup().also { screens.add(it) }
        Backend.idleUntil { editor.get().viewModel.detailState.value != null }
        // Before any voice sign exists, its layout is not shown.
        assertFalse(editor.get().binding.voiceSignLayout.isShown)
        editor.get().binding.voiceSignTitleTv.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val record = dialog.findViewById<View>(R.id.recordButton)
        record.performClick()
        File(AudioPlayUtil.audioRecorder().currentPath()!!).writeBytes(ByteArray(2048)) // what the microphone would write
        // Both the real clock and the main looper move on by 1100 ms, so timers based on either
        // one see more than a second of recording, and audioLength comes out above zero.
        Thread.sleep(1100)
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)
        // The second tap on the same button stops the recording, and doneIv then uploads it and
        // saves it on the profile.
        record.performClick()
        dialog.findViewById<View>(R.id.doneIv).performClick()
        assertTrue(Backend.idleUntil { (profile()["audioLength"] as Number).toInt() > 0 })
        val seconds = (profile()["audioLength"] as Number).toInt()
        assertTrue(profile()["audio"].toString().isNotEmpty())
        editor.pause().resume()
        // textView2 shows the stored length followed by "s", so a length of 1 reads "1s".
        assertTrue(Backend.idleUntil { editor.get().binding.voiceSignLayout.isShown && editor.get().binding.textView2.text == "${seconds}s" })
    }

    @Test
    fun onlineStatusFromTheMineTab() {
        // The home Intent from the backend gets HOME_PAGE_KEY 2, and the status row is searched
        // for on that page.
        val home = Robolectric.buildActivity(HomeActivity::class.java, backend.home!!.putExtra(NavKeys.HOME_PAGE_KEY, 2))
            .setup().also { screens.add(it) }.get()
        lateinit var row: View
        // The row is found by its label text and captured through also, because it exists only
        // once the page has drawn its content.
        assertTrue(Backend.idleUntil { find(home.window.decorView, "在线状态")?.also { row = it } != null })
        row.performClick()
        // The second status option in the dialog is expected to set onlineState to 2 on the
        // server.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.catLayout_status_two).performClick()
        assertTrue(Backend.idleUntil { ((backend.server.actAs(uid, "GET", "/user/baseinfo")["data"] as Map<*, *>)["onlineState"] as Number).toInt() == 2 })
    }

    /**
     * This is a depth-first search that returns the first TextView whose text matches exactly, or
     * null when none does.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Reads the signed-in user's profile as the data map of /user/info.
     */
    private fun profile(): Map<*, *> = backend.server.actAs(uid, "GET", "/user/info")["data"] as Map<*, *>

    /**
     * The route is navigated without a context, and the Intent it started is taken back. When
     * nothing was started the result is null, and open's assertion then fails on it.
     */
    private fun route(path: String): Intent? {
        ARouter.getInstance().build(path).navigation()
        return Backend.nextStarted()
    }

    /**
     * Same as route, but the info value travels as the INFO_KEY extra the edit pages read.
     */
    private fun intentWithInfo(path: String, info: String): Intent? {
        ARouter.getInstance().build(path).withString("INFO_KEY", info).navigation()
        return Backend.nextStarted()
    }

    /**
     * The reified type lets the class name be compared and the Activity built without passing a
     * Class.
     */
    private inline fun <reified T : Activity> open(intent: Intent?): T {
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().also { screens.add(it) }.get()
    }

    /**
     * Collects the non-blank texts of a view tree depth-first. Blank labels are left out, so an
     * empty row adds nothing to the list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
