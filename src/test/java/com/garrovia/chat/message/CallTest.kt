package com.garrovia.chat.message

import app.message.VideoManager
import com.lxj.xpopup.core.BasePopupView
import app.binding2.BlTextBinding
import app.binding.PlayerItemBinding
import com.garrovia.chat.common.dialog.MatchVideoDialog
import com.garrovia.chat.common.net.entity.MatchSocketBean
import com.lxj.xpopup.XPopup
import databinding.CallPriceSetBinding
import com.garrovia.chat.common.dialog.CallPriceSetDialog
import com.garrovia.chat.common.net.entity.CallPriceSetEntity
import databinding.TopupMoneyBottomPopViewBinding
import app.binding2.SeekFilterBinding
import com.garrovia.chat.message.view.CallDurationDialog
import com.garrovia.chat.message.view.InsertOrderDialog
import android.view.WindowManager
import com.garrovia.chat.common.net.entity.CustomBean
import com.garrovia.chat.common.net.entity.GrabInfoResponse
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.common.net.entity.OtherGradInfo
import com.garrovia.chat.im.service.FloatingAudioWindowService
import com.garrovia.chat.im.view.AudioChatActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import app.message.ProximityScreenManager
import androidx.core.view.isVisible
import com.garrovia.chat.message.view.MessageCommentActivity
import com.garrovia.chat.message.view.MessageVideoActivity
import im.zego.zegoexpress.ZegoExpressEngine
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import app.user.UserManager
import app.call.adapter.CallRecordAdapter
import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.view.innerrefresh.CallButton
import com.garrovia.chat.home.ui.home.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Backend

/** Voice and video calls: call button → checks → call page → room → hang up → rating, records, appeal. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()

    /** No video call left in its manager (the app's own teardown of a call). */
    @org.junit.Before
    fun noCallLeft() {
        VideoManager.onActivityDestroy()
    }

    private fun signIn(nickname: String, diamonds: Long = 0): String = backend.signIn(nickname, diamonds = diamonds)

    /** Signs a user in with [diamonds], opens the main screen and returns (screen, callee uid). */
    private fun signedInOnHome(diamonds: Long): Pair<FragmentActivity, String> {
        signIn("caller", diamonds = diamonds)
        val callee = backend.server.addUser("callee", 2, "1998-01-01")
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        return home to callee
    }

    /** Taps a call button (1 video, 2 voice) bound to [uid], shown on [activity]. */
    private fun tapCallButton(activity: Activity, uid: String, kind: Int) {
        val button = CallButton(activity, null)
        (activity.window.decorView as ViewGroup).addView(button)
        button.bind(uid, kind, "callee", "")
        button.performClick()
    }

    /** The data of what [uid] gets from the server for [path]. */
    private fun asUser(uid: String, method: String, path: String, params: Map<String, Any?> = emptyMap()): Map<*, *> =
        backend.server.actAs(uid, method, path, params)["data"] as? Map<*, *> ?: emptyMap<Any, Any>()

    private fun <T : Activity> open(intent: android.content.Intent, cls: Class<T>): T {
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Opens the video call page for a call to [callee] and waits until the page holds its room: the
     * server holds the room before its answer reaches the page, and a hang-up tapped in between
     * has no room id to send (the server refuses it and the call stays open).
     */
    private fun videoCallTo(home: Activity, callee: String): MessageVideoActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        tapCallButton(home, callee, 1)
        val call = open(Backend.nextStarted()!!, MessageVideoActivity::class.java)
        // Logged into the room and publishing: the start button gives way.
        assertTrue(Backend.idleUntil { !call.binding.startButton.isVisible })
        assertEquals(2, asUser(callee, "GET", "/zego/checkHasCall")["type"])
        return call
    }

    /** Waits until the voice page holds the server's room [roomId] (see videoCallTo). */
    private fun holdsRoom(roomId: Any?) = assertTrue(Backend.idleUntil { ProximityScreenManager.roomResponse?.roomId == roomId })

    /** The callee answers and its stream arrives: the call is connected. Returns the room id. */
    private fun connect(call: MessageVideoActivity, callee: String): String {
        val roomId = VideoManager.roomResponse!!.roomId!!
        asUser(callee, "POST", "/zego/answerOrHangup", mapOf("roomId" to roomId, "type" to 1))
        ZegoExpressEngine.addRemoteStream(roomId, "$roomId-$callee")
        assertTrue(Backend.idleUntil { !call.binding.tvPending.isVisible })
        return roomId
    }

    /** An IM custom message of type 20 (punishment, insert order) as the IM listener posts it. */
    private fun imPush(event: String, subtype: Int, fill: CustomBean.() -> Unit) =
        LiveEventBus.get<ImMessageInfo>(event).post(ImMessageInfo().apply { customBean = CustomBean().apply { type = 20; this.subtype = subtype; fill() } })

    @Test
    fun minimisedVoiceCallFloatsAndItsTapReturnsToTheCall() {
        val (page, _) = incomingVoiceCall()
        ShadowSettings.setCanDrawOverlays(true)
        Thread.sleep(700) // the app drops a tap within 600 ms of the last one (ThrottleUtil, wall clock)
        page.binding.ivFloatWindow.performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(FloatingAudioWindowService::class.java.name, started?.component?.className)
        assertTrue(page.isFinishing)
        Robolectric.buildService(FloatingAudioWindowService::class.java, started).create().startCommand(0, 1)
        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.last()
        window.performClick()
        assertEquals(AudioChatActivity::class.java.name, Backend.nextStarted()?.component?.className)
    }

    @Test
    fun outBidCallerSeesCountdownAndTheCallEndsWhenItRunsOut() {
        val (home, callee) = signedInOnHome(diamonds = 1000)
        val call = videoCallTo(home, callee)
        connect(call, callee)
        val rival = OtherGradInfo(nickName = "rival", price = 40)
        imPush("USER_GET_GRAB_MSG", 3002) { grabInfo = GrabInfoResponse(listOf(10), 30, 40, 100, 60, null, rival, callee, "", null) }
        val countdown = { onScreen(call).let { "rival" in it && it.any { t -> t.matches(Regex("倒计时 \\d+s 自动断开通话")) } } }
        assertTrue(onScreen(call).toString(), Backend.idleUntil(countdown))
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertTrue(call.isFinishing)
    }

    @Test
    fun punishmentTurnsCameraAndMicOffForItsTime() {
        val (home, callee) = signedInOnHome(diamonds = 1000)
        val call = videoCallTo(home, callee)
        val me = UserManager.getInstance().userId!!
        imPush("VIDEO_PUNISH_MSG", 1001) { userId = me; duration = 3; content = "%s违规，摄像头已关闭" }
        imPush("VOICE_PUNISH_MSG", 1002) { userId = me; duration = 3; content = "%s违规，麦克风已关闭" }
        assertTrue(Backend.idleUntil { call.binding.tvPunishTime.text == "惩罚倒计时 3 秒" })
        assertTrue(!call.binding.btnSetCamera.isVisible && !call.binding.btnSetMic.isVisible)
        val shown = onScreen(call)
        assertTrue(shown.toString(), shown.contains("你违规，麦克风已关闭")) // the later of the two announcements
        // When the time is up, camera and microphone come back.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(!call.binding.tvPunishTime.isVisible && call.binding.btnSetCamera.isVisible && call.binding.btnSetMic.isVisible)
    }

    @Test
    fun reportDuringVideoCallIsAccepted() {
        val (home, callee) = signedInOnHome(diamonds = 1000)
        videoCallTo(home, callee)
        com.garrovia.chat.im.view.CallStatusAction()
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(com.example.chatapp.R.string.report_success) })
    }

    @Test
    fun callingABusyUserInsertsAnOrderWithinPriceBoundsAfterAgreeing() {
        val (home, callee) = signedInOnHome(diamonds = 1000)
        // The callee (20 diamonds a minute) is in a connected call with someone else.
        val other = backend.server.addUser("other", 1, diamonds = 1000)
        val busy = asUser(other, "POST", "/zego/createRoom", mapOf("targetUid" to callee, "type" to "2"))["roomId"]
        asUser(callee, "POST", "/zego/answerOrHangup", mapOf("roomId" to busy, "type" to 1))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        tapCallButton(home, callee, 1)
        val call = open(Backend.nextStarted()!!, MessageVideoActivity::class.java)
        val popup = { cls: Class<*> -> findView(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView) { cls.isInstance(it) } as? BasePopupView }
        lateinit var insert: BasePopupView
        assertTrue(Backend.idleUntil { popup(InsertOrderDialog::class.java)?.also { insert = it } != null })
        BlTextBinding.bind(insert.popupImplView).titleTextView.performClick()
        lateinit var duration: BasePopupView
        assertTrue(Backend.idleUntil { popup(CallDurationDialog::class.java)?.also { duration = it } != null })
        val seek = SeekFilterBinding.bind(duration.popupImplView)
        // Starts at the needed price 30; the step is 10; bounds are the current price 20 and 40.
        val tap = { v: View -> Thread.sleep(700); v.performClick(); Backend.idleUntil { false } }
        assertEquals("-10", seek.maxTextView.text.toString())
        tap(seek.maxTextView); tap(seek.maxTextView)
        assertEquals(20, seek.rangeSeekBar.leftSeekBar.progress.toInt())
        assertTrue(!seek.titleText.isEnabled && seek.endTextView.isVisible && seek.endTextView.text == "最低加价10钻石")
        tap(seek.minTextView); tap(seek.minTextView); tap(seek.minTextView)
        assertEquals(40, seek.rangeSeekBar.leftSeekBar.progress.toInt())
        assertTrue(seek.titleText.isEnabled)
        seek.titleText.performClick()
        lateinit var pay: BasePopupView
        assertTrue(Backend.idleUntil { popup(com.garrovia.chat.common.dialog.BuyDiamondNewDialog::class.java)?.also { pay = it } != null })
        assertTrue(texts(pay).contains("本次需支付200钻石 (还差200钻石)")) // 5 minutes at 40
        // Paying needs the recharge agreement ticked.
        val payBinding = TopupMoneyBottomPopViewBinding.bind(pay.popupImplView)
        tap(payBinding.tvPay)
        assertEquals("请阅读并同意《用户充值协议》", ShadowToast.getTextOfLatestToast())
        // Ticked, paid from the diamond balance: the order is placed and the page waits for the callee.
        payBinding.cbProtocol.isChecked = true
        payBinding.cbDiamondPay.isPressed = true
        tap(payBinding.cbDiamondPay)
        tap(payBinding.tvPay)
        assertTrue(Backend.idleUntil { call.binding.bllWaitTime.isVisible })
        assertEquals("800", asUser(UserManager.getInstance().userId!!, "GET", "/money/balance")["diamond"])
        // The callee is free and takes this order (IM): two seconds later the page calls, with its grab number.
        imPush("GRAB_USER_IM_CALL_MSG", 3100) { grabNo = 1 }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(Backend.idleUntil { asUser(callee, "GET", "/zego/checkHasCall")["hasCall"] == 1 })
    }

    @Test
    fun callPriceBelowTheSuggestionCannotBeConfirmed() {
        signIn("host")
        ARouter.getInstance().build("/message/test").navigation()
        val page = open(Backend.nextStarted()!!, com.garrovia.chat.message.view.MessageTestActivity::class.java)
        var confirmed: Int? = null
        val entity = CallPriceSetEntity(0, 10, 100, 50, 10, "价格修改后立即生效", "7日内只能更改一次价格")
        val dialog = CallPriceSetDialog.create(page, entity, { confirmed = it }, {}, isVideo = true)
        assertTrue(Backend.idleUntil { dialog.isShow() })
        val price = CallPriceSetBinding.bind(dialog.popupImplView)
        // Starts at the lowest price 10, below the suggested 50: no confirming, the hint shows.
        assertTrue(!price.btnConfirm.isEnabled && price.tvLowerSuggestPrice.isVisible)
        price.seekBar.setProgress(60f)
        assertTrue(price.btnConfirm.isEnabled && !price.tvLowerSuggestPrice.isVisible)
        price.btnConfirm.performClick()
        assertEquals(60, confirmed)
    }

    @Test
    fun matchPopupNormalAnswerStartsAVideoCall() {
        // What a fast-match push (MatchSocketBean) shows: the matched user's card.
        val (home, callee) = signedInOnHome(diamonds = 1000)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val bean = MatchSocketBean(fastMatchLogId = 7, userId = callee, nickname = "callee", price = "20钻石/分钟")
        val popup = XPopup.Builder(home).asCustom(MatchVideoDialog(home, bean)).show()
        assertTrue(Backend.idleUntil { popup.isShow() })
        val card = PlayerItemBinding.bind(popup.popupImplView)
        assertEquals("正常接听", card.commentCount.text.toString())
        card.bottomRow.performClick()
        val call = Backend.nextStarted()!!
        assertEquals(com.garrovia.chat.im.view.VideoChatActivity::class.java.name, call.component?.className)
        assertEquals(callee, call.getParcelableExtra<com.garrovia.chat.common.net.entity.AudioVideoCallBean>("INFO_KEY")?.userId)
    }

    private fun findView(root: View?, match: (View) -> Boolean): View? = when {
        root == null -> null
        match(root) -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findView(root.getChildAt(it), match) }
        else -> null
    }

    @Test
    fun videoCallJoinsRoomAndHangUpEndsItThenRatingOpens() {
        val (home, callee) = signedInOnHome(diamonds = 1000)
        val call = videoCallTo(home, callee)
        val roomId = connect(call, callee)
        Thread.sleep(700) // the app drops a tap within 600 ms of the last one (ThrottleUtil, wall clock)
        call.binding.btnHangUp.performClick()
        val rating = Backend.nextStarted()!!
        assertEquals(MessageCommentActivity::class.java.name, rating.component?.className)
        assertEquals(roomId, rating.getStringExtra("INFO_KEY"))
        // Ended on the server: the caller paid the first minute (20 diamonds).
        assertTrue(Backend.idleUntil { asUser(UserManager.getInstance().userId!!, "GET", "/money/balance")["diamond"] == "980" })
        assertTrue(call.isFinishing)
    }

    @Test
    fun unansweredVideoCallTimesOutAfterAMinute() {
        val (home, callee) = signedInOnHome(diamonds = 1000)
        val call = videoCallTo(home, callee)
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        // The server was told of the timeout, the user is told no one answered, the page closes.
        assertTrue(Backend.idleUntil { asUser(callee, "GET", "/zego/checkHasCall")["hasCall"] == 0 })
        assertEquals("无人接听", ShadowToast.getTextOfLatestToast())
        assertTrue(call.isFinishing)
    }

    @Test
    fun voiceCallOpensVoiceScreenThatJoinsRoomAndHangsUp() {
        val (home, callee) = signedInOnHome(diamonds = 1000)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        tapCallButton(home, callee, 2)
        val call = open(Backend.nextStarted()!!, com.garrovia.chat.message.view.MessageVoiceActivity::class.java)
        assertTrue(Backend.idleUntil { asUser(callee, "GET", "/zego/checkHasCall")["hasCall"] == 1 })
        holdsRoom(asUser(callee, "GET", "/zego/checkHasCall")["roomId"])
        assertEquals(1, asUser(callee, "GET", "/zego/checkHasCall")["type"])
        Thread.sleep(700) // the app drops a tap within 600 ms of the last one (ThrottleUtil, wall clock)
        call.binding.editButton.performClick()
        // The caller hung up before an answer: the call has ended on the server.
        assertTrue(Backend.idleUntil { asUser(callee, "GET", "/zego/checkHasCall")["hasCall"] == 0 })
    }

    /**
     * The other user (with diamonds to spend) calls the signed-in user, who is away from the app: the
     * server's IM notice of the call, tapped, opens its link (the chat, then the call check) and the old
     * voice page with Answer / Refuse (a video call: the old video page).
     */
    private fun incomingVoiceCall(): Pair<AudioChatActivity, String> = incomingCall(AudioChatActivity::class.java, "1")

    private fun <T : Activity> incomingCall(pageClass: Class<T>, type: String): Pair<T, String> {
        val myUid = backend.signIn("me")
        val caller = backend.server.addUser("caller", 2, diamonds = 1000)
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()
        com.garrovia.chat.common.base.BaseApplication.instance.inBackground = true
        // Messages stamped in the second of the IM login count as old ones; wait for the next.
        Thread.sleep(maxOf(0L, (com.garrovia.chat.common.base.BaseApplication.instance.serverTime + 1) * 1000 - System.currentTimeMillis() + 10))
        val roomId = asUser(caller, "POST", "/zego/createRoom", mapOf("targetUid" to myUid, "type" to type))["roomId"] as String
        val notices = shadowOf(app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        assertTrue(Backend.idleUntil { notices.allNotifications.isNotEmpty() })
        com.garrovia.chat.common.base.BaseApplication.instance.inBackground = false
        val tap = shadowOf(notices.allNotifications.last().contentIntent).savedIntent
        Robolectric.buildActivity(com.common.SplashActivity::class.java, tap).also { shadowOf(it.get()).setIsTaskRoot(false) }.setup()
        assertEquals(TUIC2CChatActivity::class.java.name, Backend.nextStarted()?.component?.className)
        val page = open(Backend.nextStarted()!!, pageClass)
        if (type == "1") holdsRoom(roomId)
        return page to myUid
    }

    @Test
    fun incomingVideoCallAnsweredJoinsItsRoomOnTheVideoPage() {
        val (page, myUid) = incomingCall(com.garrovia.chat.im.view.VideoChatActivity::class.java, "2")
        page.binding.ivAnswer.performClick()
        val call = open(Backend.nextStarted()!!, MessageVideoActivity::class.java)
        assertTrue(Backend.idleUntil { !call.binding.startButton.isVisible }) // in the room, publishing
        assertEquals(0, asUser(myUid, "GET", "/zego/checkHasCall")["hasCall"])
        assertEquals(0, backend.server.actAs(myUid, "POST", "/zego/answerCheck", mapOf("roomId" to VideoManager.roomResponse?.roomId))["code"]) // answered, not ended
    }

    @Test
    fun incomingCallNoticeOpensTheCallPageWhereAnswerConnects() {
        val (page, myUid) = incomingVoiceCall()
        val roomId = ProximityScreenManager.roomResponse?.roomId
        page.binding.ivAnswer.performClick()
        assertTrue(Backend.idleUntil { asUser(myUid, "GET", "/zego/checkHasCall")["hasCall"] == 0 })
        assertEquals(0, backend.server.actAs(myUid, "POST", "/zego/answerCheck", mapOf("roomId" to roomId))["code"]) // answered, not ended
    }

    @Test
    fun incomingVoiceCallRefusedEndsTheCall() {
        val (page, myUid) = incomingVoiceCall()
        page.binding.ivRefuse.performClick()
        assertTrue(Backend.idleUntil { asUser(myUid, "GET", "/zego/checkHasCall")["hasCall"] == 0 })
    }

    @Test
    fun twoCallersNoticesInTheBackgroundStayTwoAndEachOpensItsOwnCaller() {
        val myUid = backend.signIn("me")
        val callers = listOf(backend.server.addUser("Rose", 2, diamonds = 1000), backend.server.addUser("Tom", 2, diamonds = 1000))
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        com.garrovia.chat.common.base.BaseApplication.instance.inBackground = true
        Thread.sleep(maxOf(0L, (com.garrovia.chat.common.base.BaseApplication.instance.serverTime + 1) * 1000 - System.currentTimeMillis() + 10))
        for (caller in callers) asUser(caller, "POST", "/zego/createRoom", mapOf("targetUid" to myUid, "type" to "1"))
        val notices = shadowOf(app.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        assertTrue(Backend.idleUntil { notices.allNotifications.size == 2 })
        assertEquals(callers.map { "tata://message/detail?uid=$it" }.toSet(),
            notices.allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("router") }.toSet())
    }

    @Test
    fun callStopsOnLowBalanceOrRefusedPermission() {
        val (home, callee) = signedInOnHome(diamonds = 0)
        // Not enough diamonds for the callee's price: the diamond list opens, no call page.
        tapCallButton(home, callee, 1)
        val shown = { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue((1..3).any { Backend.idleUntil(shown) })
        println("low balance: " + texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView))
        assertNoCallPage()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()

        // A free callee, but camera and microphone refused: the "refused" dialog, no call page.
        val free = backend.server.addUser("free", 2)
        backend.server.actAs(free, "POST", "/userMessageSetting/edit", mapOf("videoCallPrice" to "0"))
        tapCallButton(home, free, 1)
        lateinit var asking: androidx.fragment.app.Fragment
        assertTrue(Backend.idleUntil { home.supportFragmentManager.findFragmentByTag("XXPermissions")?.also { asking = it } != null })
        @Suppress("DEPRECATION")
        asking.onRequestPermissionsResult(1025, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), intArrayOf(-1, -1))
        Backend.idleUntil { false }
        val refused = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(refused.toString(), refused.contains(app.getString(com.example.chatapp.R.string.requestVideoRefuseHint)))
        assertNoCallPage()
    }

    /** No call page was started (the permission prompt is the system's, not a page of the app). */
    private fun assertNoCallPage() {
        while (true) {
            val started = shadowOf(app).nextStartedActivity ?: return
            assertTrue(started.toString(), started.component?.className?.contains("Message") != true)
        }
    }

    /** A video call [caller] → [callee] that the callee answered and the caller ended; returns its room id. */
    private fun pastCall(caller: String, callee: String): String {
        val roomId = asUser(caller, "POST", "/zego/createRoom", mapOf("targetUid" to callee, "type" to "2"))["roomId"] as String
        asUser(callee, "POST", "/zego/answerOrHangup", mapOf("roomId" to roomId, "type" to 1))
        asUser(caller, "POST", "/zego/answerOrHangup", mapOf("roomId" to roomId, "type" to 2))
        return roomId
    }

    @Test
    fun callRecordsListTheCallAndItsTapOpensRating() {
        val me = signIn("caller", diamonds = 1000)
        val callee = backend.server.addUser("Lily", 2)
        pastCall(me, callee)
        shadowOf(app).clearNextStartedActivities()
        ARouter.getInstance().build("/message/call_records").navigation()
        val screen = open(Backend.nextStarted()!!, com.garrovia.chat.message.view.CallRecordsActivity::class.java)
        assertTrue(Backend.idleUntil { texts(screen.window.decorView).contains("Lily") })
        println("call records: " + texts(screen.window.decorView))
        val list = screen.supportFragmentManager.fragments.filterIsInstance<com.garrovia.chat.message.view.CallRecordsFragment>().first().binding.recyclerView
        (list.findViewHolderForAdapterPosition(0) as CallRecordAdapter.CallRecordHolder).binding.contentLayout.performClick()
        assertEquals(com.garrovia.chat.message.view.MessageCommentActivity::class.java.name, Backend.nextStarted()?.component?.className)
    }

    @Test
    fun ratingAFinishedCallIsSavedAndThanks() {
        val me = signIn("caller", diamonds = 1000)
        val callee = backend.server.addUser("Lily", 2)
        val roomId = pastCall(me, callee)
        shadowOf(app).clearNextStartedActivities()
        ARouter.getInstance().build("/message/comment").withString("INFO_KEY", roomId).navigation()
        val page = open(Backend.nextStarted()!!, com.garrovia.chat.message.view.MessageCommentActivity::class.java)
        assertTrue(Backend.idleUntil { texts(page.window.decorView).contains("Lily") })
        page.binding.ratingBar.rating = 5f
        page.binding.btnSubmit.performClick()
        assertTrue(Backend.idleUntil { texts(page.window.decorView).contains("感谢你的反馈!") })
        assertEquals(5, (asUser(me, "GET", "/room/commentInfo", mapOf("roomId" to roomId))["score"] as Number).toInt())
    }

    @Test
    fun appealOfABadRatingShowsTicket() {
        signIn("host")
        shadowOf(app).clearNextStartedActivities()
        ARouter.getInstance().build("/message/negative_feedback").withString("INFO_KEY", "77").navigation()
        val page = open(Backend.nextStarted()!!, com.garrovia.chat.message.view.NegativeFeedbackActivity::class.java)
        page.binding.historyList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.binding.contentEdit.setText("the line kept dropping")
        page.binding.cancelButton.performClick()
        assertTrue(Backend.idleUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true })
        val shown = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        println("appeal: $shown")
        assertTrue(shown.toString(), shown.any { it.contains("3个工作日") })
    }

    /** The texts of [activity] and of the dialog (a popup's host window) shown last. */
    private fun onScreen(activity: Activity) =
        texts(activity.window.decorView) + (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
