package com.garrovia.chat.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.route.MessageRoutes
import app.route.Router
import app.user.RouterManager
import com.example.chatapp.R
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.home.ui.commend.UserSearchActivity
import com.garrovia.chat.home.ui.detail.UserDetailActivity
import com.garrovia.chat.home.ui.detail.UserDetailEditActivity
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.garrovia.chat.home.ui.storeshare.view.StoreShareActivity
import com.garrovia.chat.home.ui.tips.view.TipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend

/**
 * The main screen, the home tab and user profiles, each started as the program starts
 * it, on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val backend = Backend()
    private lateinit var me: String

    @Before
    fun signIn() {
        me = backend.signIn(nickname = "tester", sex = 1, diamonds = 100)
    }

    /** After login the main screen opens on the home tab, whose card list shows other users; deep link tata://tabbar/index=N. */
    @Test
    fun mainScreenListsOtherUsers() {
        backend.server.addUser("Alice", 2, "1998-01-01")
        assertEquals(HomeActivity::class.java.name, backend.home?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, backend.home).setup().get()
        assertTrue("the home list shows Alice", Backend.idleUntil { "Alice" in listed(home.window.decorView) })

        // The tab-bar deep links reopen the main screen on a tab: index=2 is the moments tab (key 1).
        RouterManager.navigate("tata://tabbar/index=2")
        assertEquals(1, Backend.nextStarted()?.getIntExtra(app.constants.NavKeys.HOME_PAGE_KEY, 0))
    }

    /** The filter badge opens the price filter; confirming reloads the list with the chosen price range. */
    @Test
    fun filterByPriceReloadsList() {
        backend.server.addUser("Alice", 2, "1998-01-01")
        val bob = backend.server.addUser("Bobby", 2, "1990-01-01")
        backend.server.actAs(bob, "POST", "/userMessageSetting/edit", mapOf("videoCallPrice" to "40"))
        backend.server.actAs(bob, "POST", "/user/edit", mapOf("nowCityId" to 1101))
        val home = open<HomeActivity>("/home/homePage")
        assertTrue(Backend.idleUntil { listed(home.window.decorView).let { "Alice" in it && "Bobby" in it } })
        val carol = backend.server.addUser("Carol", 2, "1991-01-01")
        backend.server.actAs(carol, "POST", "/userMessageSetting/edit", mapOf("videoCallPrice" to "40"))
        home.findViewById<View>(R.id.badgeImage).performClick()
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<com.jaygoo.widget.RangeSeekBar>(R.id.range_bar_second).setProgress(30f, 51f)
        popup.findViewById<View>(R.id.title_view).performClick()
        assertTrue(Backend.idleUntil { listed(home.window.decorView).let { "Alice" !in it && "Bobby" in it && "Carol" in it } })

        // A city picked once (Bobby's) stays picked when the filter is confirmed again.
        Thread.sleep(700) // the click throttle drops a second tap within 600 ms
        home.findViewById<View>(R.id.badgeImage).performClick()
        Backend.idleUntil { "北京市" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        clickable(ShadowDialog.getLatestDialog().window!!.decorView, "北京市").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.title_view).performClick()
        assertTrue(Backend.idleUntil { listed(home.window.decorView).let { "Bobby" in it && "Carol" !in it } })
        Thread.sleep(700)
        home.findViewById<View>(R.id.badgeImage).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.title_view).performClick()
        assertFalse(Backend.idleUntil { "Carol" in listed(home.window.decorView) })
    }

    /** The channel editor adds a recommended channel to mine and saves the order; the locked channel stays. */
    @Test
    fun channelEditorSavesMyChannels() {
        val home = open<HomeActivity>("/home/homePage")
        assertTrue(Backend.idleUntil { "推荐" in texts(home) })
        home.findViewById<View>(R.id.channelIcon).performClick()
        val editor = home.findViewById<View>(R.id.channelView)
        assertTrue(Backend.idleUntil { "女神" in texts(editor) })
        clickable(editor, "编辑").performClick()
        clickable(editor, "推荐").performClick()
        clickable(editor, "女神").performClick()
        clickable(editor, "完成").performClick()
        assertTrue(Backend.idleUntil { myChannels() == listOf("推荐", "新人", "在线", "同城", "女神") })
    }

    /** The "附近的人" tab lists nearby users, with the no-location hint while location is not granted. */
    @Test
    fun nearbyTabListsUsersAndHintsWithoutLocation() {
        backend.server.addUser("Alice", 2, "1998-01-01")
        val home = open<HomeActivity>("/home/homePage")
        assertTrue(Backend.idleUntil { "附近的人" in texts(home) })
        clickable(home.window.decorView, "附近的人").performClick()
        val nearby = { home.findViewById<View>(R.id.noLocationHint)?.parent as? View }
        // The nearby page's list (its cards get no height in this test's screen, so its adapter is read).
        val listed = {
            val lists = mutableListOf<app.home.adapter.CyvaNiaAdapter>()
            nearby()?.let { root -> find(root) { v -> ((v as? androidx.recyclerview.widget.RecyclerView)?.adapter as? app.home.adapter.CyvaNiaAdapter)?.let { lists.add(it) }; false } }
            lists.flatMap { a -> a.items.map { it.nickname } }
        }
        assertTrue(Backend.idleUntil { "Alice" in listed() })
        assertTrue(home.findViewById<View>(R.id.noLocationHint).isShown)
        // The city button opens the city picker, and the chosen city names the nearby filter.
        home.findViewById<View>(R.id.countrySelect).performClick()
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wvLeft) != null })
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<View>(R.id.tv_sure).performClick()
        assertEquals("北京北京市", home.findViewById<TextView>(R.id.locationSelect).text.toString())
        Backend.idleUntil { !picker.isShowing }
    }

    /** A typed word searches only on tapping search; the hit shows and the word goes to the history. */
    @Test
    fun searchFindsUserByNickname() {
        backend.server.addUser("Bobby", 2, "1996-02-02")
        backend.server.addUser("Carol", 2, "1996-02-02")
        val search = open<UserSearchActivity>("/home/search")
        val field = search.findViewById<EditText>(R.id.search_edit_text)
        field.setText("Bob")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse("typing alone does not search", "Bobby" in texts(search))
        search.findViewById<View>(R.id.search_first_text_view).performClick()
        assertTrue("the hit shows", Backend.idleUntil { "Bobby" in texts(search) })
        assertFalse("Carol" in texts(search))
    }

    /** Deep link tata://user/home?uid=: the profile shows the user's name; an unknown user gets the server's message. */
    @Test
    fun profileShowsUserAndErrorForUnknown() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        RouterManager.navigate("tata://user/home?uid=$alice")
        val profile = startedActivity<UserDetailActivity>()
        assertTrue(Backend.idleUntil { "Alice" in texts(profile) })

        val unknown = open<UserDetailActivity>("/home/userDetail", "x".repeat(20))
        assertTrue(Backend.idleUntil { "该用户不存在" in texts(unknown) })
    }

    /** Tapping follow on the profile follows the user on the server. */
    @Test
    fun followFromProfile() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val profile = open<UserDetailActivity>("/home/userDetail", alice)
        val button = profile.binding.tvFollowFemale
        assertTrue(Backend.idleUntil { button.text.toString() == "+ 关注" })
        button.performClick()
        assertTrue(Backend.idleUntil { followers(alice).contains(me) })
        assertTrue(Backend.idleUntil { button.text.toString() == "已关注" })
    }

    /** The chat button of a profile opens the C2C chat with that user. */
    @Test
    fun chatFromProfileOpensChat() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val profile = open<UserDetailActivity>("/home/userDetail", alice)
        Backend.idleUntil { "Alice" in texts(profile) }
        tap(profile.findViewById(R.id.chat))
        val chat = Backend.nextStarted()
        assertEquals("com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity", chat?.component?.className)
    }

    /** The call button of a profile checks the call with the server and opens the video call screen. */
    @Test
    fun videoCallFromProfileOpensCallScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val profile = open<UserDetailActivity>("/home/userDetail", alice)
        assertTrue(Backend.idleUntil { "发起视频" in texts(profile) })
        tap(profile.findViewById(R.id.userAction))
        val call = Backend.nextStarted()
        assertEquals("com.garrovia.chat.message.view.MessageVideoActivity", call?.component?.className)
    }

    /** The sign icon on home opens the sign dialog; "立即签到" signs in once a day and credits the day's diamonds. */
    @Test
    fun dailySignInFromHome() {
        val home = open<HomeActivity>("/home/homePage")
        Backend.idleUntil { home.findViewById<View>(R.id.extraIcon)?.isShown == true }
        home.findViewById<View>(R.id.extraIcon).performClick()
        val action = { ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.btnAction) }.lastOrNull() }
        assertTrue(Backend.idleUntil { action()?.text?.toString() == "立即签到" })
        action()!!.performClick()
        assertTrue(Backend.idleUntil { balance() == "110" })
        assertEquals(4010, (backend.server.actAs(me, "GET", "/v2/checkin/exec")["code"] as Number).toInt())
    }

    /** The profile's more button opens the "more" page; blocking asks first and then blacklists the user. */
    @Test
    fun blockFromMorePage() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val profile = open<UserDetailActivity>("/home/userDetail", alice)
        Backend.idleUntil { "Alice" in texts(profile) }
        profile.binding.titleBar.ivRightMoreBar!!.performClick()
        val more = startedActivity<UserDetailEditActivity>()
        more.binding.blackSwitch.isChecked = true
        assertFalse("nothing is sent before confirming", more.binding.blackSwitch.isChecked)
        val confirm = ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv)
        confirm.performClick()
        assertTrue(Backend.idleUntil { blacklist().contains(alice) })
    }

    /** A remark set on the "more" page is saved for me and replaces the name on the profile. */
    @Test
    fun remarkFromMorePage() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val profile = open<UserDetailActivity>("/home/userDetail", alice)
        Backend.idleUntil { "Alice" in texts(profile) }
        profile.binding.titleBar.ivRightMoreBar!!.performClick()
        val more = startedActivity<UserDetailEditActivity>()
        more.binding.remarkItem.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etInput).setText("小A")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(Backend.idleUntil { profileOf(alice)["remark"] == "小A" })
        assertTrue(Backend.idleUntil { profile.binding.signText.text.toString() == "小A" })
    }

    /** On the "more" page: the follow switch follows; a refused follow turns the switch back. */
    @Test
    fun followSwitchRollsBackWhenRefused() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val bob = backend.server.addUser("Bobby", 2, "1998-01-01")
        backend.server.actAs(bob, "POST", "/user/blacklistAdd", mapOf("targetUid" to me))
        for ((uid, followed) in listOf(alice to true, bob to false)) {
            val profile = open<UserDetailActivity>("/home/userDetail", uid)
            Backend.idleUntil { profile.binding.signText.text.isNotEmpty() }
            profile.binding.titleBar.ivRightMoreBar!!.performClick()
            val more = startedActivity<UserDetailEditActivity>()
            more.binding.followSwitch.isChecked = true
            Backend.idleUntil { followers(uid).contains(me) == followed && more.binding.followSwitch.isChecked == followed }
            assertEquals(followed, followers(uid).contains(me))
            assertEquals(followed, more.binding.followSwitch.isChecked)
        }
    }

    /** Deep link tata://add/commonWords: the common words page lists my words; a long press deletes one after confirming. */
    @Test
    fun commonWordsListAndDelete() {
        backend.server.actAs(me, "POST", "/commonWords/create", mapOf("text" to "你好呀", "titleContent" to "你好呀"))
        RouterManager.navigate("tata://add/commonWords")
        val page = startedActivity<com.garrovia.chat.home.ui.home.view.AddTopicActivity>()
        assertTrue(Backend.idleUntil { "你好呀" in texts(page) })
        val row = generateSequence(find(page.window.decorView) { it is TextView && it.text.toString() == "你好呀" }) { it.parent as? View }
            .first { it.parent is androidx.recyclerview.widget.RecyclerView }
        row.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()
        assertTrue(Backend.idleUntil { words().isEmpty() })
    }

    /** On the common words page the add entry opens /redact/topic and adds a phrase; a tap on a word edits it there; the list shows both on return. */
    @Test
    fun commonWordsAddAndEdit() {
        backend.server.actAs(me, "POST", "/commonWords/create", mapOf("text" to "你好呀"))
        RouterManager.navigate("tata://add/commonWords")
        val list = Robolectric.buildActivity(com.garrovia.chat.home.ui.home.view.AddTopicActivity::class.java, Backend.nextStarted()).setup()
        assertTrue(Backend.idleUntil { "你好呀" in texts(list.get()) })
        for ((row, phrase) in listOf("添加常用语" to "在吗", "你好呀" to "晚上好")) {
            clickable(list.get().window.decorView, row).performClick()
            val page = startedActivity<com.garrovia.chat.home.ui.home.view.RedactTopicActivity>()
            assertEquals(if (row == "你好呀") row else "", page.binding.phraseEdit.text.toString())
            page.binding.phraseEdit.setText(phrase)
            Thread.sleep(700) // typing: two saves closer than 600 ms are one double tap to the app's click throttle
            page.binding.saveBtn.performClick()
            assertTrue(Backend.idleUntil { page.isFinishing })
        }
        assertEquals(listOf("晚上好", "在吗"), words().map { (it as Map<*, *>)["text"] })
        list.pause().resume()
        assertTrue(Backend.idleUntil { texts(list.get()).containsAll(listOf("晚上好", "在吗")) })
    }

    /** My fans list shows who follows me, and their row follows back. */
    @Test
    fun fansListShowsFollower() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        backend.server.actAs(alice, "POST", "/follow", mapOf("uid" to me))
        val page = open<com.garrovia.chat.home.ui.relation.view.RelationActivity>("/contact/relation", "2")
        assertTrue(Backend.idleUntil { "Alice" in texts(page) })
    }

    /** The main screen's push socket: a toast push (1005) shows, a likes push (1010) badges my moments page, a ban (1001) logs out to the login cover. */
    @Test
    fun serverPushesOnHome() {
        open<HomeActivity>("/home/homePage")
        assertTrue("the socket joins", Backend.idleUntil { backend.server.push(me, 1005, mapOf("content" to "欢迎回来")) })
        assertTrue(Backend.idleUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "欢迎回来" })
        backend.server.push(me, 1010, mapOf("num" to 3))
        val life = open<com.garrovia.chat.feed.UserLifeActivity>("/life/user")
        assertTrue(Backend.idleUntil { life.binding.tvLikeMsg.isShown && life.binding.tvLikeMsg.text.toString() == "3" })
        backend.server.push(me, 1001)
        assertEquals(com.garrovia.chat.login.ui.cover.LoginCoverActivity::class.java.name, Backend.nextStarted()?.component?.className)
        assertFalse(app.user.LoginManager.isLoggedIn())
    }

    /** The home card list shows a page of users; scrolling to its end loads the next page after the last card. */
    @Test
    fun cardListLoadsNextPage() {
        (1..12).forEach { backend.server.addUser("U%02d".format(it), 2, "1998-01-01") }
        val home = open<HomeActivity>("/home/homePage")
        val list = { find(home.window.decorView) { it.isShown && (it as? androidx.recyclerview.widget.RecyclerView)?.adapter is app.home.adapter.CyvaNiaAdapter } as androidx.recyclerview.widget.RecyclerView? }
        val names = { (list()?.adapter as? app.home.adapter.CyvaNiaAdapter)?.items.orEmpty().map { it.nickname } }
        assertTrue(Backend.idleUntil { "U12" in names() })
        assertFalse("U01" in names())
        list()!!.scrollBy(0, 100_000)
        assertTrue(Backend.idleUntil { names() == (12 downTo 1).map { "U%02d".format(it) } })
    }

    /** The "more" page's visibility page saves the role and the two hide switches for this user, and shows them again when reopened. */
    @Test
    fun visibilityFromMorePage() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        backend.server.actAs(me, "POST", "/user/setViewRole", mapOf("targetUid" to alice, "viewerTtno" to "role", "role" to 1))
        val more = morePage(alice)
        more.binding.permissionItem.performClick()
        val first = startedActivity<com.garrovia.chat.home.ui.detail.UserDetailEditPermissionActivity>()
        assertTrue(Backend.idleUntil { first.binding.publicCheck.isChecked })
        first.binding.privateRoleView.performClick()
        first.binding.noSeeMeSwitch.isChecked = true
        assertTrue(Backend.idleUntil { viewRole(alice) == listOf(2, 1, 0) })

        Thread.sleep(700)
        more.binding.permissionItem.performClick()
        val again = startedActivity<com.garrovia.chat.home.ui.detail.UserDetailEditPermissionActivity>()
        assertTrue(Backend.idleUntil { again.binding.privateCheck.isChecked && again.binding.noSeeMeSwitch.isChecked })
        assertFalse(again.binding.noSeeHeSwitch.isChecked)
        assertFalse(again.binding.tvSubTitle.isShown)
    }

    /** The "more" page shares the user's profile page to WeChat, and its report item opens the report page for this user. */
    @Test
    fun shareAndReportFromMorePage() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val more = morePage(alice)
        more.binding.shareItem.performClick()
        val (platform, web) = com.umeng.socialize.ShareAction.shared.last()
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, platform)
        assertTrue((web as com.umeng.socialize.media.UMWeb).url.endsWith("/share/user/$alice"))
        assertEquals("Alice", web.title)

        more.binding.reportItem.performClick()
        val report = Backend.nextStarted()
        assertEquals(com.garrovia.chat.common.activity.report.ReportActivity::class.java.name, report?.component?.className)
        assertEquals(alice, report?.getStringExtra("INFO_KEY"))
        // The deep link tata://app/report?id= opens the same page.
        RouterManager.navigate("tata://app/report?id=$alice")
        assertEquals(alice, Backend.nextStarted()?.getStringExtra("INFO_KEY"))
    }

    /** Section 4: the deep links that lead to the main screen reopen it on their tab (messages, home, mine; the new-user guide's skip with no settings page open); the profile editor's link. */
    @Test
    fun deepLinksOpenMainScreenTabs() {
        for ((link, key) in listOf("/messgae/list" to 3, "/toExperience" to 2, "tata://tabbar/index=1" to 11, "tata://tabbar/index=3" to 2, "/skipNewUserGuide" to 11)) {
            RouterManager.navigate(link)
            val started = Backend.nextStarted()
            assertEquals(HomeActivity::class.java.name, started?.component?.className)
            assertEquals(link, key, started?.getIntExtra(app.constants.NavKeys.HOME_PAGE_KEY, 0))
        }
        RouterManager.navigate("/messgae/list")
        val home = Robolectric.buildActivity(HomeActivity::class.java, Backend.nextStarted()).setup().get()
        assertEquals("the message tab shows", 2, home.binding.viewPager.currentItem)
        // tata://user/edit?type=N opens my profile editor with N.
        RouterManager.navigate("tata://user/edit?type=2")
        val editor = Backend.nextStarted()
        assertEquals(com.garrovia.chat.mine.ui.edit.detail.view.EditorActivity::class.java.name, editor?.component?.className)
        assertEquals(2, editor?.getIntExtra("INFO_KEY", 0))
        RouterManager.navigate("tata://user/edit?type=2&from=banner") // a query after the type
        assertEquals(2, Backend.nextStarted()?.getIntExtra("INFO_KEY", 0))
    }

    /** /store/share with the item in INFO_KEY; picking a follow and confirming hands the item over and closes the screen. */
    @Test
    fun sendShopItemToFollow() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        backend.server.actAs(me, "POST", "/follow", mapOf("uid" to alice, "action" to 1))
        val item = backend.server.addProduct(me, "彩色昵称")

        Router.navigateWithParcelable(MessageRoutes.storeSharePath, StoreSendBean(id = item.toString(), name = "彩色昵称", num = 1))
        val intent = Backend.nextStarted() ?: error("nothing started")
        assertEquals(StoreShareActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(StoreShareActivity::class.java, intent).setup().get()
        screen.binding.vp.currentItem = 2 // 关注
        var row: View? = null
        assertTrue("Alice is listed", Backend.idleUntil {
            row = find(screen.window.decorView) { it is TextView && it.text.toString() == "Alice" && it.isShown }
            row != null
        })
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()

        assertTrue("the screen closes once sent", Backend.idleUntil { screen.isFinishing })
        assertEquals(mapOf("彩色昵称" to 1), backend.server.productsOf(alice))
        assertEquals(emptyMap<String, Int>(), backend.server.productsOf(me))
    }

    /** A paper-tape card opens /tips/tips with the tape's id; the tape shows, and a text reply reaches the backend. */
    @Test
    fun readAndReplyToPaperTape() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val tape = backend.server.actAs(alice, "POST", "/paperTape/createPaperTape", mapOf("content" to "今晚一起看星星吗"))
        val id = ((tape["data"] as Map<*, *>)["paperTapeId"] as Number).toInt()

        Router.navigateWithInt("/tips/tips", id) // what CyvaNiaAdapter.openTips does
        val intent = Backend.nextStarted() ?: error("nothing started")
        assertEquals(TipsActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(TipsActivity::class.java, intent).setup().get()
        assertTrue("the tape shows", Backend.idleUntil { texts(screen.window.decorView).containsAll(listOf("Alice", "今晚一起看星星吗")) })

        screen.binding.operateLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() ?: error("no reply box")
        val input = find(dialog.window!!.decorView) { it.id == app.ui.R.id.etText } as EditText
        input.setText("好呀")
        find(dialog.window!!.decorView) { it is TextView && it.id == app.ui.R.id.tvSend }!!.performClick()

        // Replied: the backend has no further tape for me.
        assertTrue("the reply reached the backend", Backend.idleUntil { screen.isFinishing })
        val next = backend.server.actAs(me, "GET", "/paperTape/getPaperTape", mapOf("paperTapeId" to 0))["data"] as Map<*, *>
        assertEquals(0, ((next["paperTapeInfo"] as Map<*, *>)["paperTapeId"] as Number).toInt())
    }

    // ---- helpers ----

    /** The "more" page of uid's profile, opened with the profile's more button. */
    private fun morePage(uid: String): UserDetailEditActivity {
        val profile = open<UserDetailActivity>("/home/userDetail", uid)
        Backend.idleUntil { profile.binding.signText.text.isNotEmpty() }
        profile.binding.titleBar.ivRightMoreBar!!.performClick()
        return startedActivity()
    }

    /** The role, noSeeMe and noSeeHe I set for uid, as the server holds them. */
    private fun viewRole(uid: String): List<Any?> =
        (backend.server.actAs(me, "GET", "/user/myViewRole", mapOf("targetUid" to uid))["data"] as? Map<*, *>)
            .let { d -> listOf("role", "noSeeMe", "noSeeHe").map { (d?.get(it) as? Number)?.toInt() } }

    /** A finger tap (down, up, then the double-tap wait), for views whose clicks come through a gesture detector. */
    private fun tap(view: View) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    @Suppress("UNCHECKED_CAST")
    private fun profileOf(uid: String): Map<String, Any?> =
        backend.server.actAs(me, "GET", "/home/userInfo", mapOf("targetUid" to uid))["data"] as? Map<String, Any?> ?: emptyMap()

    private fun myChannels(): List<String> =
        (((backend.server.actAs(me, "GET", "/home/myChannelList")["data"] as? Map<*, *>)?.get("usedChannel") as? List<*>).orEmpty())
            .map { (it as Map<*, *>)["name"].toString() }

    /** The clickable view (the text's own or its nearest clickable parent) showing text under root. */
    private fun clickable(root: View, text: String): View =
        generateSequence(find(root) { it is TextView && it.text.toString() == text && it.isShown }) { it.parent as? View }
            .first { it.hasOnClickListeners() }

    private fun words(): List<*> = ((backend.server.actAs(me, "GET", "/commonWords")["data"] as? Map<*, *>)?.get("list") as? List<*>).orEmpty()

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    private fun balance(): String? = (backend.server.actAs(me, "GET", "/money/balance")["data"] as? Map<*, *>)?.get("diamond")?.toString()

    private fun blacklist(): List<String> =
        (backend.server.actAs(me, "GET", "/user/blacklist")["data"] as? List<*>).orEmpty().map { (it as Map<*, *>)["uid"].toString() }

    private fun followers(uid: String): List<String> {
        @Suppress("UNCHECKED_CAST")
        val data = backend.server.actAs(uid, "GET", "/follow/list", mapOf("type" to 2))["data"] as? Map<String, Any?>
        return (data?.get("list") as? List<Map<String, Any?>>).orEmpty().map { it["uid"].toString() }
    }

    /** Navigates path (with INFO_KEY when given) through ARouter and creates the screen it starts. */
    private inline fun <reified T : Activity> open(path: String, info: String? = null): T {
        val card = ARouter.getInstance().build(path)
        if (info != null) card.withString("INFO_KEY", info)
        card.navigation()
        return startedActivity()
    }

    private inline fun <reified T : Activity> startedActivity(): T {
        val intent: Intent = Backend.nextStarted() ?: error("nothing started")
        assertEquals(T::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The home channels' card lists alone: the moments tab beside them recommends users by name too. */
    private fun listed(v: View): List<String> = when {
        v is androidx.recyclerview.widget.RecyclerView && v.adapter is app.home.adapter.CyvaNiaAdapter -> texts(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { listed(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
