/*
 * Robolectric tests that drive the chat features end to end against the in-process test backend:
 * the message tab, private chats, the new-message banner, system notifications, call pages and the
 * say-hi limit. Each test signs in through the Backend rule, seeds users, follows or messages on
 * its fake server, and then delivers IM traffic with receive or receiveCustom. Each test then
 * polls with Backend.idleUntil until the UI reflects that traffic. home() must run before any tap
 * or router call whose started Intent is read, because it clears the started-activity queue that
 * Backend.nextStarted pops from. Views are found by visible text through texts and button rather
 * than by id, apart from the banner's drag_layout and a few dialog ids.
 */
package com.garrovia.chat.message

import app.user.ActivityStackManager
import app.user.UserManager
import app.route.MessageRoutes
import app.user.LoginManager
import app.route.Router
import app.user.RouterManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.constants.NavKeys
import app.user.ImNotifier
import com.example.chatapp.R
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.view.innerrefresh.CallButton
import com.garrovia.chat.home.ui.home.view.HomeActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** Messages and chat: message tab, private chat, notifications and banner, say-hi throttle. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    /**
     * Provides the fake server and the IM stub; each test gets a fresh one through the JUnit rule.
     */
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun signIn(nickname: String, diamonds: Long = 0, sex: Int = 1): String = backend.signIn(nickname, sex = sex, diamonds = diamonds)

    /** A screen of the app in the foreground (the main screen's own lists belong to the home area). */
    private fun home(): androidx.fragment.app.FragmentActivity =
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            .also { shadowOf(app).clearNextStartedActivities() }

    /**
     * Collects visible text depth first, in child order, dropping blank TextViews. Views that are
     * neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The views the app added to windows of their own (the new-message banner). */
    private fun windowViews(): List<View> {
        // Reads the framework's private list of window root views by reflection, because the
        // banner is attached to a window of its own rather than to any activity's decor view.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /** A text message from [from], as the IM server would deliver it a moment after sign-in. */
    private fun receive(from: String, text: String, nick: String = "friend", message: V2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(text)) {
        // Messages stamped in the second of the IM login count as old ones; wait for the next.
        Thread.sleep(maxOf(0L, (BaseApplication.instance.serverTime + 1) * 1000 - System.currentTimeMillis() + 10))
        // The stubbed manager hands the message to the app's listeners as if the server had pushed
        // it, with the given sender nickname and an empty fourth argument.
        val im = V2TIMManager.getInstance()
        im.receiveC2CMessage(from, message, nick, "")
    }

    @Test
    fun messageTabListsFriends() {
        val me = signIn("me")
        val friend = backend.server.addUser("friend", 2)
        backend.server.actAs(me, "POST", "/follow", mapOf("targetUid" to friend, "uid" to friend))
        backend.server.actAs(friend, "POST", "/follow", mapOf("targetUid" to me, "uid" to me))
        // The message tab of the main screen (HOME_PAGE_KEY 3) shows this route's fragment.
        val screen = home()
        // A fragment route's navigation() returns a new Fragment instance instead of starting an
        // activity. It is committed with commitNow so that it is attached before polling starts.
        val tab = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(MessageRoutes.messageContactPath).navigation() as androidx.fragment.app.Fragment
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // Two mutual follows are needed before the friend count label shows one friend.
        assertTrue(Backend.idleUntil { texts(screen.window.decorView).contains("1个好友") })
    }

    @Test
    fun messageTabListsConversationsWithNamesAndUnreadCountsAndARowOpensItsChat() {
        signIn("me")
        val rose = backend.server.addUser("Rose", 2)
        // Two messages from Rose and one from Tom give the two unread counts asserted below.
        receive(rose, "hi", nick = "Rose")
        receive(rose, "there", nick = "Rose")
        receive(backend.server.addUser("Tom", 2), "hello", nick = "Tom")
        val screen = home()
        val tab = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(MessageRoutes.messageContactPath).navigation() as androidx.fragment.app.Fragment
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        assertTrue(Backend.idleUntil { texts(screen.window.decorView).containsAll(listOf("Tom", "1条未读", "Rose", "2条未读")) })
        // The matched TextView itself may have no listener. The code walks up the parents to the
        // first one that handles clicks, which is the conversation row.
        button(screen.window.decorView, "Rose").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        val intent = Backend.nextStarted()!!
        // The row passes the partner to the chat page as a parcelable ImBean under the INFO_KEY
        // extra.
        assertEquals(rose, intent.getParcelableExtra<com.garrovia.chat.common.net.entity.ImBean>("INFO_KEY")?.userId)
        Robolectric.buildActivity(TUIC2CChatActivity::class.java, intent).setup()
        // Opening Rose's chat is expected to mark her messages read, so the label for her two
        // unread messages disappears from the tab.
        assertTrue(Backend.idleUntil { !texts(screen.window.decorView).contains("2条未读") })
    }

    @Test
    fun messageTabAfterAChangeOfAccountListsOnlyTheNewAccountsConversations() {
        signIn("Alice")
        receive(backend.server.addUser("Rose", 2), "hi", nick = "Rose")
        // Logging out before the second sign-in tests that conversations cached for Alice do not
        // carry over to Bob.
        LoginManager.logout()
        signIn("Bob")
        val screen = home()
        val tab = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(MessageRoutes.messageContactPath).navigation() as androidx.fragment.app.Fragment
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The zero-friend label shows that the tab has loaded for Bob, so the check for Rose's
        // absence runs after the data has arrived.
        assertTrue(Backend.idleUntil { texts(screen.window.decorView).contains("0个好友") })
        assertFalse(texts(screen.window.decorView).contains("Rose"))
    }

    @Test
    fun privateMessageButtonOpensChatThatSendsAndReceives() {
        signIn("me")
        val friend = backend.server.addUser("friend", 2)
        val screen = home()
        // The button is added to the foreground screen's decor view so that its click runs with
        // that activity as context.
        val button = CallButton(screen, null).also { (screen.window.decorView as ViewGroup).addView(it) }
        // With null as the second argument the click opens the text chat. The call test further
        // down passes 2 and gets the voice call page.
        button.bind(friend, null, "friend", "")
        button.performClick()
        val intent = Backend.nextStarted()!!
        assertEquals(TUIC2CChatActivity::class.java.name, intent.component?.className)
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, intent).setup().get()
        assertTrue(texts(chat.window.decorView).contains("friend"))

        val root = chat.window.decorView as ViewGroup
        // Depth-first search that returns the first view of the given class, here the chat's input
        // box.
        fun <T : View> find(cls: Class<T>, v: View = root): T? = if (cls.isInstance(v)) cls.cast(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(cls, g.getChildAt(it)) } }
        find(EditText::class.java)!!.setText("hello there")
        button(root, "发送").performClick()
        receive(friend, "hi back")
        // The condition never holds, so this idles for the full wait and lets the send and the
        // delivered reply both render.
        Backend.idleUntil { false.also { } }
        val shown = texts(chat.window.decorView)
        // The message carries the list of shown texts so that a failure shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("hello there", "hi back")))
    }

    /**
     * Returns the first view in child order whose text matches exactly. runCatching swallows the
     * cast failure on leaf views and the empty first() on subtrees without a match. If nothing
     * matches at all, the outer first() throws NoSuchElementException.
     */
    private fun button(root: View, text: String): View =
        if (root is TextView && root.text.toString() == text) root else
            (root as ViewGroup).let { g -> (0 until g.childCount).mapNotNull { runCatching { button(g.getChildAt(it), text) }.getOrNull() }.first() }

    @Test
    fun chatMoreMenuSetsRemark() {
        val me = signIn("me")
        val friend = backend.server.addUser("friend", 2)
        home()
        // Starting the chat this way queues a TUIC2CChatActivity intent, which the next line pops
        // and builds.
        ImNotifier.sendImMessage(friend, "", "friend")
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, Backend.nextStarted()!!).setup().get()
        button(chat.window.decorView, "更多").performClick()
        // The more button shows a menu dialog. Its remark entry then opens a second dialog, which
        // is fetched again as the latest one.
        val menu = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        menu.findViewById<View>(R.id.tvSetRemark).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etInput).setText("Old friend")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        // The dialog closes only after the remark request completes, so waiting for that comes
        // before the server is queried.
        assertTrue(Backend.idleUntil { !dialog.isShowing })
        // The remark is read back from the fake server's chat info for this pair, which shows it
        // was saved on the server and not only on screen.
        val info = backend.server.actAs(me, "GET", "/chat/info", mapOf("targetUid" to friend))["data"] as Map<*, *>
        assertEquals("Old friend", info["remark"])
    }

    @Test
    fun chatCommonWordsListTheSavedOnesAndSendOnTap() {
        val me = signIn("me", sex = 2)
        val friend = backend.server.addUser("friend", 1)
        // The saved phrase is created on the server before the chat opens, so the list loads it on
        // first display.
        backend.server.actAs(me, "POST", "/commonWords/create", mapOf("text" to "Nice to meet you"))
        home()
        ImNotifier.sendImMessage(friend, "", "friend")
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, Backend.nextStarted()!!).setup().get()
        // Idles for the full wait so that the chat page has finished loading before its
        // common-words button is tapped.
        Backend.idleUntil { false.also { } }
        button(chat.window.decorView, "常用语").performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The list shows a default entry alongside the phrase saved on the server.
        assertTrue(Backend.idleUntil { texts(dialog.window!!.decorView).containsAll(listOf("常用语1", "Nice to meet you")) })
        button(dialog.window!!.decorView, "Nice to meet you").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        assertTrue(Backend.idleUntil { !dialog.isShowing })
        assertTrue(Backend.idleUntil { texts(chat.window.decorView).contains("Nice to meet you") }) // the server sent it over IM
    }

    @Test
    fun receivedMessageListsItsSenderInTheShopShareRecentChats() {
        signIn("me")
        val friend = backend.server.addUser("friend", 2)
        receive(friend, "hello", nick = "Rose")
        // Opening the store share page with a StoreSendBean item; the page is built from the
        // intent this queues.
        Router.navigateWithParcelable(MessageRoutes.storeSharePath, com.garrovia.chat.common.net.entity.StoreSendBean(id = "1", name = "彩色昵称", num = 1))
        val share = Robolectric.buildActivity(com.garrovia.chat.home.ui.storeshare.view.StoreShareActivity::class.java, Backend.nextStarted()).setup().get()
        // The recent-chats list shows the nickname from the delivered message, not the server's
        // name for the user.
        assertTrue(Backend.idleUntil { texts(share.window.decorView).contains("Rose") })
    }

    @Test
    fun newMessageShowsBannerWhoseTapOpensTheChat() {
        signIn("me")
        val friend = backend.server.addUser("friend", 2)
        home()
        // Banners are told apart from other window roots by containing drag_layout. The snapshot
        // taken before the message excludes banners left from earlier steps.
        fun banners() = windowViews().filter { it.findViewById<View>(R.id.drag_layout) != null }
        val before = banners()
        receive(friend, "are you there?")
        Backend.idleUntil { (banners() - before.toSet()).isNotEmpty() }
        val banner = (banners() - before.toSet()).single()
        assertTrue(texts(banner).toString(), texts(banner).contains("are you there?"))
        // A second message from the same sender within 5 s gets no second banner.
        receive(friend, "again")
        // This waits in vain for a second banner, so it uses the whole wait before the count is
        // checked.
        Backend.idleUntil { (banners() - before.toSet()).size > 1 }
        assertEquals(1, (banners() - before.toSet()).size)

        // Tapping the banner's drag layout opens the sender's chat.
        banner.findViewById<View>(R.id.drag_layout).performClick()
        val intent = Backend.nextStarted()!!
        assertEquals(TUIC2CChatActivity::class.java.name, intent.component?.className)
    }

    @Test
    fun callBannerInFrontOpensTheCallPage() {
        val me = signIn("me")
        val caller = backend.server.addUser("Rose", 2, diamonds = 1000)
        home()
        fun banners() = windowViews().filter { it.findViewById<View>(R.id.drag_layout) != null }
        val before = banners().toSet()
        // Waits past the second of the IM login, as receive does. For example, with serverTime 100
        // and the clock at 100400 ms this sleeps 610 ms. If the clock is already past, maxOf keeps
        // the sleep at zero.
        Thread.sleep(maxOf(0L, (BaseApplication.instance.serverTime + 1) * 1000 - System.currentTimeMillis() + 10))
        // The caller creates a call room on the fake server, which reaches this user as
        // incoming-call IM traffic.
        backend.server.actAs(caller, "POST", "/zego/createRoom", mapOf("targetUid" to me, "type" to "1"))
        assertTrue(Backend.idleUntil { (banners() - before).isNotEmpty() })
        (banners() - before).single().findViewById<View>(R.id.drag_layout).performClick()
        // A tap on a call banner starts two pages: the caller's chat first, then the call page.
        // The two nextStarted calls check that order.
        assertEquals(TUIC2CChatActivity::class.java.name, Backend.nextStarted()?.component?.className)
        assertEquals(com.garrovia.chat.im.view.AudioChatActivity::class.java.name, Backend.nextStarted()?.component?.className)
    }

    @Test
    fun newMessageInBackgroundPostsSystemNotification() {
        signIn("me")
        val friend = backend.server.addUser("friend", 2)
        // In the background, the app is expected to post a system notification instead of showing
        // a banner.
        BaseApplication.instance.inBackground = true
        receive(friend, "while you were away", nick = "Lily")
        val nm = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        Backend.idleUntil { nm.allNotifications.isNotEmpty() }
        assertEquals(1, nm.allNotifications.size)
        // The title comes from the nickname passed to receive and the text from the message body,
        // read through the standard notification extras.
        assertEquals("Lily", nm.allNotifications[0].extras.getString("android.title"))
        assertEquals("while you were away", nm.allNotifications[0].extras.getString("android.text"))
    }

    @Test
    fun testScreenButtonsReachTheirPages() {
        signIn("me")
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/test").navigation()
        val intent = Backend.nextStarted()!!
        assertEquals("com.garrovia.chat.message.view.MessageTestActivity", intent.component?.className)
        val test = Robolectric.buildActivity(com.garrovia.chat.message.view.MessageTestActivity::class.java, intent).setup().get()
        // Clicks the given button and returns the class of the page it started, or null if none
        // was started.
        fun tap(button: View): String? {
            button.performClick()
            return Backend.nextStarted()?.component?.className
        }
        assertEquals("com.garrovia.chat.message.view.CallRecordsActivity", tap(test.binding.keyButton3))
        assertEquals("com.garrovia.chat.message.view.MessageChatActivity", tap(test.binding.keyButton20))
        assertEquals("com.garrovia.chat.message.view.MessageInPictureActivity", tap(test.binding.keyButton18))
        assertEquals(TUIC2CChatActivity::class.java.name, tap(test.binding.keyButton11))
        assertEquals("com.garrovia.chat.message.view.MessageCommentActivity", tap(test.binding.keyButton5))
        // Each of these routes only has to build and set up without throwing; nothing on them is
        // asserted.
        for (path in listOf("/message/test_chat", "/message/test_in_picture")) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation()
            val page = Backend.nextStarted()!!
            Robolectric.buildActivity(Class.forName(page.component!!.className) as Class<android.app.Activity>, page).setup()
        }
        // This route resolves to a fragment, not to an activity.
        assertTrue(com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/message/pinyin_test").navigation() is androidx.fragment.app.Fragment)
    }

    @Test
    fun systemNoticesListTheSystemAccountsMessages() {
        signIn("me")
        home()
        val notice = """{"type":1,"styleType":1,"title":"系统公告","content":"欢迎来到这里","buttonText":"查看"}"""
        // The notice is a custom message whose JSON payload comes from the sender id that is also
        // passed to openSystemNotification on the next line.
        V2TIMManager.getInstance().receiveC2CMessage("10000", V2TIMManager.getMessageManager().createCustomMessage(notice.toByteArray(), "系统公告"))
        ImNotifier.openSystemNotification(com.garrovia.chat.common.net.entity.ImBean("10000", "", "系统通知"))
        val intent = Backend.nextStarted()!!
        // The system notification page lives outside this app's package namespace.
        assertEquals("conversation.list.SystemNotificationActivity", intent.component?.className)
        val page = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        // The page shows its own header together with the title and content from the payload.
        assertTrue(Backend.idleUntil { texts(page.window.decorView).containsAll(listOf("系统通知", "系统公告", "欢迎来到这里")) })
    }

    @Test
    fun sayHiPromptShowsThreeTimesInSevenDays() {
        // A bare view is enough as the click source; this test needs no sign-in or backend data.
        val view = View(app)
        assertTrue(ImNotifier.canShowHiPrompt())
        repeat(3) { ImNotifier.onHiClick(view) }
        // Three taps use up the allowance.
        assertFalse(ImNotifier.canShowHiPrompt())
        ImNotifier.resetHiShowCount()
        // The assertion expects the reset not to lift the limit.
        assertFalse(ImNotifier.canShowHiPrompt())
    }

    /** An app custom message (its JSON payload) from [from]. */
    private fun receiveCustom(from: String, json: String) =
        receive(from, "", message = V2TIMManager.getMessageManager().createCustomMessage(json.toByteArray()))

    /**
     * Calling home() first empties the started queue, so the intent popped here is the one for
     * this chat.
     */
    private fun openChat(friend: String): TUIC2CChatActivity {
        home()
        ImNotifier.sendImMessage(friend, "", "friend")
        return Robolectric.buildActivity(TUIC2CChatActivity::class.java, Backend.nextStarted()!!).setup().get()
    }

    @Test
    fun callPageEndsOnTheOthersRefusalAndShowsPunishment() {
        signIn("me", diamonds = 1000)
        val callee = backend.server.addUser("callee", 2)
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The top activity is the screen that home() just started; the button is attached to its
        // decor view.
        val button = CallButton(home(), null).also { (ActivityStackManager.getInstance().topActivity!!.window.decorView as ViewGroup).addView(it) }
        button.bind(callee, 2, "callee", "")
        button.performClick()
        val intent = Backend.nextStarted()!!
        val call = Robolectric.buildActivity(com.garrovia.chat.message.view.MessageVoiceActivity::class.java, intent).setup().get()
        // The other side is punished during the voice call: a notice names "对方".
        receiveCustom(callee, """{"type":20,"subtype":1002,"userId":"$callee","content":"%s违规，通话受限","duration":30}""")
        // No dialog may be showing yet, so a null from getLatestDialog counts as not found until
        // the punishment dialog appears with the placeholder filled in.
        assertTrue(Backend.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("对方违规，通话受限") } == true })
        // The punishment notice alone leaves the call page open.
        assertFalse(call.isFinishing)
        // The callee refuses the voice call (type 3, subtype 3): the call page ends.
        receiveCustom(callee, """{"type":3,"subtype":3,"operatorId":"$callee"}""")
        assertTrue(Backend.idleUntil { call.isFinishing })
    }

    @Test
    fun appToBackgroundAndBackTellsTheImOfflinePush() {
        signIn("me")
        val push = V2TIMManager.getOfflinePushManager()
        // On a device lifecycle-process's own content provider starts ProcessLifecycleOwner; Robolectric runs no providers.
        androidx.lifecycle.ProcessLifecycleOwner::class.java.getDeclaredMethod("init", Context::class.java).apply { isAccessible = true }.invoke(null, app)
        // The controller is kept so that the same activity can be paused, stopped, restarted and
        // resumed.
        val screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup()
        assertTrue(Backend.idleUntil { !push.isInBackground })
        screen.pause().stop()
        // ProcessLifecycleOwner dispatches its stop event after a delay, so this polls instead of
        // checking at once.
        assertTrue(Backend.idleUntil { push.isInBackground })
        screen.start().resume()
        assertTrue(Backend.idleUntil { !push.isInBackground })
    }

    @Test
    fun chatTipsMessageLinkLeadsToRealPersonVerification() {
        signIn("me")
        val friend = backend.server.addUser("friend", 2)
        val chat = openChat(friend)
        receiveCustom(friend, """{"type":9,"title":"认证后更受欢迎，前往真人认证"}""")
        lateinit var tips: TextView
        // The tips view exists only after the custom message renders. The also block captures it
        // once it appears.
        assertTrue(Backend.idleUntil { chat.findViewById<TextView>(com.tencent.qcloud.tuikit.tuichat.R.id.chat_tips_tv)?.also { tips = it } != null })
        // The whole text is expected to carry exactly one clickable span. single() fails if there
        // are none or several.
        assertEquals("认证后更受欢迎，前往真人认证", tips.text.toString())
        (tips.text as android.text.Spanned).getSpans(0, tips.text.length, android.text.style.ClickableSpan::class.java).single().onClick(tips)
        // Not yet verified by real name: the verification route asks for that first.
        assertTrue(Backend.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("需先进行实名认证") } == true })
    }

    @Test
    fun chatCallLinkCallsTheChatsPartner() {
        signIn("me", diamonds = 1000)
        val friend = backend.server.addUser("friend", 2)
        openChat(friend)
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // The route takes no target; the assertions below expect it to call the partner of the
        // chat just opened.
        RouterManager.navigate(RouterManager.AUDIO_CALL_ROUTE)
        val call = Backend.nextStarted()!!
        assertEquals(com.garrovia.chat.message.view.MessageVoiceActivity::class.java.name, call.component?.className)
        // The call page receives the partner as an AudioVideoCallBean under INFO_KEY.
        assertEquals(friend, call.getParcelableExtra<com.garrovia.chat.common.net.entity.AudioVideoCallBean>("INFO_KEY")?.userId)
    }

    @Test
    fun chatCallMessageShowsItsStateAndItsTapCallsAgain() {
        signIn("me", diamonds = 1000)
        val friend = backend.server.addUser("friend", 2)
        val chat = openChat(friend)
        // The custom call message is expected to render as a state label in the chat.
        receiveCustom(friend, """{"type":6,"subtype":5,"operatorId":"$friend"}""")
        assertTrue(Backend.idleUntil { texts(chat.window.decorView).contains("对方已取消") })
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        Thread.sleep(700) // the app drops a tap within 600 ms of the last one (ThrottleUtil, wall clock)
        button(chat.window.decorView, "对方已取消").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        // This call message's tap opens the video call page, not the voice call page.
        assertEquals(com.garrovia.chat.message.view.MessageVideoActivity::class.java.name, Backend.nextStarted()?.component?.className)
    }

    @Test
    fun newMessageBannerIsSuppressedForDisabledPushHostsGuestsAndOnTheChatPage() {
        signIn("me")
        home()
        fun banners() = windowViews().filter { it.findViewById<View>(R.id.drag_layout) != null }
        val before = banners().toSet()
        // Each case comes from a newly added user, so the one-banner-per-sender rule in the banner
        // test cannot be what hides it. The full idle then gives any banner time to appear before
        // the list is compared.
        fun noBannerFor(message: V2TIMMessage) {
            receive(backend.server.addUser("friend", 2), "", message = message)
            Backend.idleUntil { false }
            assertEquals(emptyList<View>(), banners() - before)
        }
        // The message's offline-push info disables push, so no banner is expected.
        noBannerFor(V2TIMManager.getMessageManager().createTextMessage("muted").apply { getOfflinePushInfo().disablePush(true) })
        UserManager.getInstance().setHost(true)
        noBannerFor(V2TIMManager.getMessageManager().createTextMessage("to a host"))
        // Each flag is cleared after its case, so every later case tests one condition alone.
        UserManager.getInstance().setHost(false)
        UserManager.getInstance().isGuest = true
        noBannerFor(V2TIMManager.getMessageManager().createTextMessage("to an unmuted guest"))
        UserManager.getInstance().isGuest = false
        // While another chat page is open, a message from a different sender still gets no banner.
        openChat(backend.server.addUser("other", 2))
        noBannerFor(V2TIMManager.getMessageManager().createTextMessage("while chatting"))
    }
}
