/*
 * Drives the moments feed screens under Robolectric against the Backend rule's server. Each test
 * signs in as "me" and seeds posts, follows, comments or likes through backend.server.actAs. It
 * then opens a screen by its ARouter route and checks both the shown views and the server's state.
 * A screen is reached by taking its started intent from Backend.nextStarted and building that
 * activity; dialogs and popups are looked up among ShadowDialog's showing dialogs. The helpers at
 * the end walk view trees by text or type, read private fields by reflection and unwrap the
 * server's JSON replies as maps. Methods run in name order, so the a1 and a2 tests run before the
 * rest.
 */
package com.garrovia.chat.feed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.domain.DomainConfig
import app.route.LifeRoutes
import app.user.AppDialogs
import app.user.UserInfoViewModel
import app.user.RouterManager
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.widget.EditTitleBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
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
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.io.File

/** The moments feed, from the main screen's moments tab, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class FeedTest {
    /**
     * JUnit rule that gives every test its own server (backend.server), the sign-in call and the
     * main screen's intent (backend.home).
     */
    @get:Rule
    val backend = Backend()

    /**
     * A getter, so every use reads the current Robolectric application rather than one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The signed-in user's uid, returned by backend.signIn before each test; helpers such as
     * feedInfo act as this user.
     */
    private lateinit var me: String

    @Before
    fun signIn() {
        // Signs in with the nickname "me", which later shows in comment rows as "me 回复 小红：好看".
        me = backend.signIn("me")
        // Storage permissions are granted on the shadow application, so the tested screens'
        // permission checks see them as already granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun a1PublishMomentWithTwoPhotos() {
        // The home screen here is a bare FragmentActivity hosting the moments tab (see
        // openMomentsTab).
        val home = openMomentsTab()
        click(home.window.decorView, "发布")
        // The publish entry opens a choice dialog; "从相册选择" leads to the picture selector's
        // gallery.
        clickInDialog("从相册选择")
        // Matched by package prefix, because the selector's gallery activity class is not named
        // here.
        val gallery = started("com.luck.picture.lib.") // the picker's gallery
        // Feeds the gallery's result back to home as if two photos were picked; home then starts
        // LifePostActivity with them.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(photo("a.png"), photo("b.png"))))
        val started = started(LifePostActivity::class.java)
        val post = Robolectric.buildActivity(LifePostActivity::class.java, started).setup().get()
        val text = find<android.widget.EditText>(post.window.decorView)!!
        text.setText("周末爬山")
        // The title bar's child at index 1 is taken to be the publish button.
        val publish = (find<EditTitleBar>(post.window.decorView)!!).getChildAt(1)
        assertTrue(publish.isEnabled)
        publish.performClick()
        assertTrue(Backend.idleUntil { post.isFinishing } || Backend.idleUntil { post.isFinishing })
        // The success toast text must match exactly.
        assertTrue(ShadowToast.showedToast("发布成功 等待审核"))
        // single() also fails if the publish created more than one moment.
        val posted = moments(me, "/feed/mylist").single()
        assertEquals("周末爬山", posted["content"])
        assertEquals(2, (posted["pic"] as List<*>).size)
    }

    @Test
    fun publishNeedsAPhotoOrVideo() {
        // Opened directly with no "pic" extra, so the post screen has no media.
        val intent = Intent(app, LifePostActivity::class.java)
        val post = Robolectric.buildActivity(LifePostActivity::class.java, intent).setup().get()
        find<android.widget.EditText>(post.window.decorView)!!.setText("只有文字")
        val publish = find<EditTitleBar>(post.window.decorView)!!.getChildAt(1)
        assertFalse("text alone does not enable publishing", publish.isEnabled)
        // The counter shows the typed length over the limit: "只有文字" is 4 characters, so "4/500".
        assertEquals("4/500", findText(post.window.decorView, "4/500")?.let { (it as TextView).text.toString() })
    }

    /** Photo mode takes up to 9: with 8 photos the grid offers an add slot, with 9 none. */
    @Test
    fun publishTakesUpToNinePhotos() {
        // Each pair is photo count to expected grid items. 8 photos plus the add slot give 9; 9
        // photos give 9 with no slot, so both expect 9.
        for ((count, slots) in listOf(8 to 9, 9 to 9)) {
            // Photos are created on disk by photo() and passed as LocalMedia parcelables under
            // "pic".
            val photos = ArrayList((1..count).map { photo("p$it.png") })
            val intent = Intent(app, LifePostActivity::class.java).putParcelableArrayListExtra("pic", photos)
            val post = Robolectric.buildActivity(LifePostActivity::class.java, intent).setup().get()
            // Reads the adapter's itemCount instead of shown rows, so layout size does not matter.
            assertEquals("$count photos", slots, post.binding.rvPhoto.adapter!!.itemCount)
        }
    }

    @Test
    fun browseFeedShowsOthersMoments() {
        // The poster is followed by me (see otherUser), so recommended users do not cover the
        // list.
        val other = otherUser("小红")
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "今天的晚霞", "pic" to listOf("sky.jpg")))
        val home = openMomentsTab()
        Backend.idleUntil { findText(home.window.decorView, "今天的晚霞") != null }
        assertTrue(Backend.idleUntil { findText(home.window.decorView, "今天的晚霞") != null })
        // The author's nickname must show next to the post.
        assertTrue(texts(home.window.decorView).contains("小红"))
    }

    @Test
    fun likeAndUnlikeFromTheFeed() {
        val other = otherUser("小红")
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "今天的晚霞", "pic" to listOf("sky.jpg")))
        val home = openMomentsTab()
        Backend.idleUntil { findText(home.window.decorView, "今天的晚霞") != null }
        // findViewById returns the first footer_text in the hierarchy, the star of the first
        // moment in the list.
        val star = home.findViewById<TextView>(com.example.chatapp.R.id.footer_text)
        star.performClick()
        // After one like the star shows the count "1".
        assertTrue(Backend.idleUntil { star.text.toString() == "1" })
        // The like is checked on the server through the author's own list.
        assertEquals(1, moments(other, "/feed/mylist").single()["praiseCount"])
        star.performClick()
        // With zero likes the star shows an empty text, not "0".
        assertTrue(Backend.idleUntil { star.text.toString() == "" })
        assertEquals(0, moments(other, "/feed/mylist").single()["praiseCount"])
    }

    @Test
    fun friendsTabShowsFollowedUsersMoments() {
        val other = otherUser("小红")
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "关注的人发的", "pic" to listOf("a.jpg", "b.jpg")))
        // "路人" is created but never followed, so the friends tab must leave this post out.
        backend.server.actAs(backend.server.addUser("路人", 2), "POST", "/feed/post", mapOf("content" to "路人发的", "pic" to listOf("c.jpg")))
        val home = openMomentsTab()
        // "关注" switches the moments tab to the followed users' feed.
        click(home.window.decorView, "关注")
        assertTrue(Backend.idleUntil { findText(home.window.decorView, "关注的人发的") != null })
        assertEquals(null, findText(home.window.decorView, "路人发的"))
    }

    @Test
    fun userTimelineListsTheirMoments() {
        val other = otherUser("小红")
        postedId(other, "第一条")
        postedId(other, "第二条")
        // Routes to the user timeline with the other user's uid in INFO_KEY; started() then picks
        // up the resulting intent.
        ARouter.getInstance().build(LifeRoutes.lifeUserPath).withString("INFO_KEY", other).withString("Nickname", "小红").navigation()
        val page = Robolectric.buildActivity(UserLifeActivity::class.java, started(UserLifeActivity::class.java)).setup().get()
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "第一条") != null && findText(page.window.decorView, "第二条") != null })
    }

    @Test
    fun interactionMessagesListWhoLikedMine() {
        val id = postedId(me, "求点赞")
        val other = otherUser("小红")
        // The other user likes my moment; praiseState 1 means liked.
        backend.server.actAs(other, "POST", "/feed/praise", mapOf("id" to id, "praiseState" to 1))
        // INFO_KEY 1 opens the praise log as the list of who liked my moments.
        ARouter.getInstance().build(LifeRoutes.lifePraisePath).withInt("INFO_KEY", 1).navigation()
        val page = Robolectric.buildActivity(PraiseLogActivity::class.java, started(PraiseLogActivity::class.java)).setup().get()
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "小红") != null })
    }

    @Test
    fun myLikesListsTheMomentsILiked() {
        val id = postedId(otherUser("小红"), "晚霞")
        backend.server.actAs(me, "POST", "/feed/praise", mapOf("id" to id, "praiseState" to 1))
        ARouter.getInstance().build(LifeRoutes.lifePraisePath).navigation() // no INFO_KEY: type 0, my likes
        val page = Robolectric.buildActivity(PraiseLogActivity::class.java, started(PraiseLogActivity::class.java)).setup().get()
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "小红") != null })
    }

    @Test
    fun myTimelineShowsThePinnedMoments() {
        val id = postedId(me, "置顶的动态")
        // Pins the moment on the server before the page opens, so the timeline loads it as pinned.
        backend.server.actAs(me, "POST", "/feed/pinned", mapOf("id" to id, "isPinned" to 1))
        val page = openTimeline(me)
        // The pinned section (grid_one) must be shown with at least one child.
        assertTrue(Backend.idleUntil { page.findViewById<ViewGroup>(com.example.chatapp.R.id.grid_one)?.let { it.isShown && it.childCount > 0 } == true })
        // The pinned moment's menu unpins it.
        val moment = com.google.gson.Gson().let { it.fromJson(it.toJson(feedInfo(id)), LifeMoment::class.java) }
        // Opens the moment's menu directly on the timeline page, as the app shows it for this
        // moment.
        AppDialogs.showMomentMenu(page, moment)
        clickInDialog("取消置顶")
        // Unpinning succeeded once the server lists no pinned moments for me.
        assertTrue(Backend.idleUntil { moments(me, "/feed/mylist", mapOf("isPinned" to 1)).isEmpty() })
    }

    @Test
    fun detailShowsMomentAndSendsCommentAndReply() {
        val other = otherUser("小红")
        val id = postedId(other, "今天的晚霞")
        // The author comments first, so the detail opens with one comment.
        backend.server.actAs(other, "POST", "/feed/comment", mapOf("id" to id, "content" to "好看吗"))
        val detail = openDetail(id)
        val root = detail.window.decorView
        val vm = (detail as FeedDetailActivity).viewModel
        // Waits until the view model has loaded both the moment and its single comment, before any
        // input.
        assertTrue(Backend.idleUntil { vm.currentMoment?.content == "今天的晚霞" && vm.commentList.size == 1 })
        val input = detail.findViewById<android.widget.EditText>(com.example.chatapp.R.id.etText)
        val trigger = detail.findViewById<View>(com.example.chatapp.R.id.ivEmoji)
        // Clicking the emoji trigger opens the panel and sets its selected state.
        trigger.performClick() // the emoji panel opens, its trigger marked
        assertTrue(trigger.isSelected)
        val grid = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(com.example.chatapp.R.id.rvEmoji)
        assertTrue(Backend.idleUntil { grid.childCount > 0 })
        // The first emoji cell inserts "😀" into the input.
        grid.getChildAt(0).performClick()
        assertEquals("😀", input.text.toString())
        // One delete removes the single emoji, leaving the input empty.
        detail.findViewById<View>(com.example.chatapp.R.id.ivDelete).performClick() // 删除
        assertEquals("", input.text.toString())
        input.setText("真美")
        detail.findViewById<View>(com.example.chatapp.R.id.tvSend).performClick()
        // Sending adds my comment, so the server has 2 comments for this moment.
        assertTrue(Backend.idleUntil { comments(other, id).size == 2 })
        assertEquals("真美", comments(other, id).last()["content"])

        // The reply target is found as the last TextView starting with "小红" that sits directly in
        // a RecyclerView, one comment row.
        fun commentRow() = all(root).filterIsInstance<TextView>().lastOrNull { it.text.startsWith("小红") && it.parent is androidx.recyclerview.widget.RecyclerView }
        // The detail's list is the RecyclerView whose adapter is a ConcatAdapter, the moment and
        // its comments joined.
        val list = all(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter is androidx.recyclerview.widget.ConcatAdapter }
        assertTrue(Backend.idleUntil { vm.commentList.size == 2 })
        // Position 0 is the moment, so the first comment is at position 1.
        list.scrollToPosition(1) // the first comment, under the moment
        assertTrue(Backend.idleUntil { commentRow() != null })
        // Tapping a comment row turns the next send into a reply; the input hint shows "回复" plus
        // the nickname.
        commentRow()!!.performClick() // the comment row: reply to it
        assertEquals("回复小红", input.hint.toString())
        input.setText("很好看")
        detail.findViewById<View>(com.example.chatapp.R.id.tvSend).performClick()
        assertTrue(Backend.idleUntil { comments(other, id).size == 3 })
        // The third comment on the server records whom it replies to.
        assertEquals("小红", comments(other, id).last()["replyNickname"])
    }

    /** A moment's detail shows each comment's text, and for a reply whom it answers. */
    @Test
    fun detailShowsCommentTextsAndReplyTarget() {
        val other = otherUser("小红")
        val id = postedId(other, "今天的晚霞")
        backend.server.actAs(other, "POST", "/feed/comment", mapOf("id" to id, "content" to "好看吗"))
        backend.server.actAs(me, "POST", "/feed/comment", mapOf("id" to id, "content" to "好看", "fatherCommentId" to comments(me, id).single()["id"]))
        val detail = openDetail(id) as FeedDetailActivity
        assertTrue(Backend.idleUntil { detail.viewModel.commentList.size == 2 })
        val list = all(detail.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter is androidx.recyclerview.widget.ConcatAdapter }
        // Scrolls past the moment so the comment rows get bound.
        list.scrollToPosition(2) // the comments, under the moment
        // A plain comment shows "nickname：text"; a reply shows "nickname 回复 target：text".
        assertTrue(Backend.idleUntil { texts(list).containsAll(listOf("小红：好看吗", "me 回复 小红：好看")) })
    }

    /** My own moments page, opened as RouterManager opens it (/life/user, no uid), lists mine. */
    @Test
    fun myTimelineListsMyMoments() {
        // A moment of mine, to be listed on my own timeline.
        postedId(me, "我的动态")
        // The route is given no uid, so the page must fall back to the signed-in user.
        RouterManager.navigate(LifeRoutes.lifeUserPath)
        val page = Robolectric.buildActivity(UserLifeActivity::class.java, started(UserLifeActivity::class.java)).setup().get()
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "我的动态") != null })
    }

    /** The main screen's socket: a paying-state push (1015) reaches the paying cache, a love-connect limit (1016) shows its popup. */
    @Test
    fun payingAndLoveConnectLimitPushesParse() {
        // Collects every map posted on the "USER_IS_PAY" bus key.
        val paying = ArrayList<Map<String, Boolean>>()
        // observeForever needs no lifecycle owner, so it receives posts for the rest of the test.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Map<String, Boolean>>("USER_IS_PAY").observeForever { paying += it }
        // Building HomeActivity from the main screen's intent makes it join the push socket.
        Robolectric.buildActivity(com.garrovia.chat.home.ui.home.view.HomeActivity::class.java, backend.home).setup()
        // push returns whether the message was delivered, and idleUntil repeats it until it is,
        // which shows the socket has joined.
        assertTrue("the socket joins", Backend.idleUntil { backend.server.push(me, 1015, mapOf("userId" to "u1", "status" to 1, "expireTime" to 30)) })
        // The 1015 push for "u1" with status 1 must reach the bus as u1 mapped to true.
        assertTrue(Backend.idleUntil { paying.any { it["u1"] == true } })
        backend.server.push(me, 1016, mapOf("type" to 1, "title" to "今日连线已达上限", "content" to "明天再来"))
        // The 1016 push must show a dialog whose title is the pushed title.
        assertTrue(Backend.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && findText(it.window!!.decorView, "今日连线已达上限") != null } })
    }

    @Test
    fun a2OwnerPinsAndDeletesFromDetailMenu() {
        val id = postedId(me, "我的动态")
        val detail = openDetail(id)
        val vm = (detail as FeedDetailActivity).viewModel
        // Waits until the moment has loaded and the view model counts me as its owner, so the menu
        // offers the owner's rows.
        assertTrue(Backend.idleUntil { vm.currentMoment?.content == "我的动态" && vm.isOwner() })
        // The title bar's more button opens the moment's menu.
        val more = find<com.garrovia.chat.common.widget.BaseTitleBar>(detail.window.decorView)!!.ivRightMoreBar!!
        more.performClick()
        clickInDialog("置顶")
        // Pinning is checked on the server: exactly one pinned moment of mine.
        assertTrue(Backend.idleUntil { moments(me, "/feed/mylist", mapOf("isPinned" to 1)).size == 1 })
        Thread.sleep(700) // the list rows drop a second tap within 600 ms of wall-clock time (ThrottleUtil)
        more.performClick()
        clickInDialog("删除")
        clickInDialog("删除") // the confirmation
        // After the confirmation my list on the server is empty.
        assertTrue(Backend.idleUntil { moments(me, "/feed/mylist").isEmpty() })
    }

    @Test
    fun ownerChangesVisibilityFromDetailMenu() {
        val id = postedId(me, "我的动态")
        val detail = openDetail(id) as FeedDetailActivity
        // Only the owner's menu has "修改可见范围".
        assertTrue(Backend.idleUntil { detail.viewModel.isOwner() })
        find<com.garrovia.chat.common.widget.BaseTitleBar>(detail.window.decorView)!!.ivRightMoreBar!!.performClick()
        clickInDialog("修改可见范围")
        val intent = started(FeedPermissionActivity::class.java)
        // The visibility page is started with PERMISSION_TYPE 2.
        assertEquals(2, intent.getIntExtra("PERMISSION_TYPE", 0))
        val page = Robolectric.buildActivity(FeedPermissionActivity::class.java, intent).setup().get()
        // row3 is the fans-only choice, saved as allowedViewType 3.
        page.findViewById<View>(com.example.chatapp.R.id.row3).performClick() // fans only
        assertTrue(Backend.idleUntil { moments(me, "/feed/mylist").single()["allowedViewType"] == 3 })
        assertTrue(ShadowToast.showedToast("设置成功"))
    }

    @Test
    fun viewerMenuSavesAndSharesPictureOwnerRowsOnlyForOwner() {
        val other = otherUser("小红")
        // The picture is put on the server first, so saving it has real bytes to fetch.
        val id = postedId(other, "别人的", listOf(uploaded("feed/p.png")))
        val page = openTimeline(other)
        option(page, "别人的")
        assertEquals(View.INVISIBLE, optionRow(com.example.chatapp.R.id.Cc).visibility) // change visibility
        assertEquals(View.INVISIBLE, optionRow(com.example.chatapp.R.id.Kc).visibility) // delete
        optionRow(com.example.chatapp.R.id.uc).performClick() // save the picture
        // Idles until the save-success toast, whose text is read from the app's string resource.
        assertTrue(Backend.idleUntil { ShadowToast.showedToast(app.getString(com.example.chatapp.R.string.save_success)) })
        // As in the pin test, a second tap within 600 ms would be dropped, so the test sleeps past
        // it.
        Thread.sleep(700)
        option(page, "别人的")
        optionRow(com.example.chatapp.R.id.Lc).performClick() // share
        // ShareAction.shared holds each share as a platform and media pair; the last one is this
        // share.
        val (platform, shared) = com.umeng.socialize.ShareAction.shared.last()
        assertEquals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, platform)
        // The shared link is the API base URL plus share/feed/ and the moment id.
        assertEquals("${DomainConfig.apiUrl}share/feed/$id", (shared as com.umeng.socialize.media.UMWeb).url)
    }

    @Test
    fun viewerSwipesLikesAndGreetsTheAuthor() {
        val other = otherUser("小红")
        // Two pictures, so the viewer's pager has two pages.
        val id = postedId(other, "两张图", listOf("a.jpg", "b.jpg"))
        val popup = openViewer()
        val pager = all(popup).filterIsInstance<androidx.viewpager.widget.ViewPager>().single()
        pager.currentItem = 1
        // The position label reads current over total, "2/2" on the second page.
        assertEquals("2/2", popupView<TextView>(popup, "secondText").text.toString())
        popupView<TextView>(popup, "tvStar").performClick()
        // The like in the viewer is checked through the author's list on the server.
        assertTrue(Backend.idleUntil { moments(other, "/feed/mylist").single()["praiseCount"] == 1 })
        popupView<View>(popup, "ivHeartbeat").performClick()
        // The heartbeat greets the author; the moment then reports isGreet 1 to me.
        assertTrue(Backend.idleUntil { feedInfo(id)["isGreet"] == 1 })
    }

    @Test
    fun greetWithoutEnoughDiamondsOffersRecharge() {
        // With the greet price raised to 10, the heartbeat asks for a recharge instead of
        // greeting.
        backend.server.greetPrice = 10
        val id = postedId(otherUser("小红"), "两张图", listOf("a.jpg", "b.jpg"))
        popupView<View>(openViewer(), "ivHeartbeat").performClick()
        clickInDialog("去充值")
        // Choosing "去充值" leaves the moment ungreeted on the server.
        assertEquals(0, feedInfo(id)["isGreet"])
    }

    @Test
    fun hotPostDetailAndBless() {
        val hot = backend.server.addHot("今日热点", "大家都在聊", "网友热评")
        // Hot topic ids go in INFO_KEY as an Int.
        ARouter.getInstance().build(LifeRoutes.lifeHotDetailPath).withInt("INFO_KEY", hot).navigation()
        val page = Robolectric.buildActivity(HotDetailActivity::class.java, started(HotDetailActivity::class.java)).setup().get()
        // The bless button shows "祝福" and the count; after blessing it reads "已祝福 1".
        click(page.window.decorView, "祝福 0")
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "已祝福 1") != null })
        assertTrue(texts(page.window.decorView).contains("大家都在聊"))
        // The server returns hotCount as a string, hence "1".
        assertEquals("1", (backend.server.actAs(me, "GET", "/feed/hotDetail", mapOf("id" to hot))["data"] as Map<*, *>)["hotCount"])
    }

    @Test
    fun frozenAccountCannotBless() {
        // User state 7 is the frozen state here; refreshUserInfo reloads it into UserManager.
        backend.server.setUserState(me, 7)
        UserInfoViewModel().refreshUserInfo(false)
        assertTrue(Backend.idleUntil { UserManager.instance.isFrozen })
        val hot = backend.server.addHot("今日热点", "大家都在聊")
        ARouter.getInstance().build(LifeRoutes.lifeHotDetailPath).withInt("INFO_KEY", hot).navigation()
        val page = Robolectric.buildActivity(HotDetailActivity::class.java, started(HotDetailActivity::class.java)).setup().get()
        // A frozen account gets the "账号已被冻结" toast, and the count stays "0" on the server.
        click(page.window.decorView, "祝福 0")
        assertTrue(ShadowToast.showedToast("账号已被冻结"))
        assertEquals("0", (backend.server.actAs(me, "GET", "/feed/hotDetail", mapOf("id" to hot))["data"] as Map<*, *>)["hotCount"])
    }

    @Test
    fun couplesListOpensCoupleDetailAndBlesses() {
        // A couple made of a followed user and a new user; the returned id is what the detail
        // receives.
        val love = backend.server.addLove(otherUser("小红"), backend.server.addUser("小明", 1), "官宣", "我们在一起了")
        ARouter.getInstance().build(LifeRoutes.lifeLovePath).navigation()
        val list = Robolectric.buildActivity(FeedLoveActivity::class.java, started(FeedLoveActivity::class.java)).setup().get()
        assertTrue(Backend.idleUntil { texts(list.window.decorView).containsAll(listOf("小红", "小明")) })
        // The first row's content_layout opens the couple's detail.
        list.findViewById<View>(com.example.chatapp.R.id.content_layout).performClick()
        val intent = started(LoverDetailActivity::class.java)
        assertEquals(love, intent.getIntExtra("INFO_KEY", 0))
        val page = Robolectric.buildActivity(LoverDetailActivity::class.java, intent).setup().get()
        click(page.window.decorView, "祝福 0")
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "已祝福 1") != null })
        // The couple's bless count is returned as loveHotNum, a string.
        assertEquals("1", (backend.server.actAs(me, "GET", "/feed/loveDetail", mapOf("id" to love))["data"] as Map<*, *>)["loveHotNum"])
    }

    @Test
    fun topicPageListsItsMoments() {
        val other = otherUser("小红")
        // Two posts in different topics; only topic 2's must be listed.
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "火锅", "pic" to listOf("a.jpg"), "topicId" to 2))
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "爬山", "pic" to listOf("b.jpg"), "topicId" to 3))
        // The topic id goes in INFO_KEY as a String.
        ARouter.getInstance().build(LifeRoutes.lifeTopicPath).withString("INFO_KEY", "2").navigation()
        val page = Robolectric.buildActivity(com.garrovia.chat.feed.tag.FeedTopicActivity::class.java, started(com.garrovia.chat.feed.tag.FeedTopicActivity::class.java)).setup().get()
        // The page heading shows the topic's name for id 2 as "#美食" from the server's data.
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "#美食") != null && findText(page.window.decorView, "火锅") != null })
        assertEquals(null, findText(page.window.decorView, "爬山"))
    }

    // ---- helpers ----

    private fun openTimeline(uid: String): Activity {
        // Routes to uid's timeline and builds the started UserLifeActivity.
        ARouter.getInstance().build(LifeRoutes.lifeUserPath).withString("INFO_KEY", uid).navigation()
        return Robolectric.buildActivity(UserLifeActivity::class.java, started(UserLifeActivity::class.java)).setup().get()
    }

    /** Taps the timeline moment with this text open in the viewer, then the viewer's more button. */
    private fun option(page: Activity, content: String) {
        // The idle result is not asserted; a missing row fails at row!! below instead.
        Backend.idleUntil { findText(page.window.decorView, content) != null }
        var row: View? = findText(page.window.decorView, content)
        // Climbs from the matching text to the list row, the ancestor whose parent is the
        // RecyclerView.
        while (row != null && row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View
        // The media cell is the first FrameLayout of exactly that class (subclasses excluded) that
        // has a click listener.
        val media = all(row!!).first { it.javaClass == android.widget.FrameLayout::class.java && it.hasOnClickListeners() }
        media.performClick()
        // Clicking the media opens the full-screen viewer popup, found among the showing dialogs.
        val popup = shownPopup<com.garrovia.chat.feed.dialog.FeedDetailBigImagePopup>()
        Backend.idleUntil { field(popup, "fetchedMoment") != null } // the viewer's own detail request
        // The viewer's more button opens the options dialog that optionRow searches.
        popupView<View>(popup, "ivMore").performClick()
    }

    private fun optionRow(id: Int): View {
        // Waits until some showing dialog holds a view with this id.
        Backend.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        // Takes it from the last such dialog, the newest one, when several hold the same id.
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById(id)
    }

    /** The full-screen viewer, opened from the first picture of the moment in the friends' feed. */
    private fun openViewer(): View {
        // The friends feed lists followed users only, so the other user's moment comes first.
        val home = openMomentsTab()
        click(home.window.decorView, "关注")
        // Waits for a picture grid (a PicAdapter list) with at least one cell.
        Backend.idleUntil { all(home.window.decorView).any { it is androidx.recyclerview.widget.RecyclerView && it.adapter is chat.media.PicAdapter && it.childCount > 0 } }
        val cells = all(home.window.decorView).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter is chat.media.PicAdapter }
        // The first cell is the moment's first picture.
        cells.getChildAt(0).performClick()
        return shownPopup<com.garrovia.chat.feed.dialog.FeedImagePopup>()
    }

    /**
     * Reified so the view type can be matched at runtime after erasure.
     */
    private inline fun <reified T : View> shownPopup(): T {
        // Searches every showing dialog's decor view and takes the last match, which belongs to
        // the newest dialog.
        val find = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { all(it.window!!.decorView) }.filterIsInstance<T>().lastOrNull() }
        Backend.idleUntil { find() != null }
        // Fails with the type's simple name when nothing matched within the idle wait.
        return find() ?: error("no ${T::class.java.simpleName} showing")
    }

    /** A picture put on the stand-in's OSS (as the author's app uploads it); returns its URL. */
    private fun uploaded(path: String): String {
        // An 8×8 PNG, just enough to be a readable picture.
        val bytes = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val url = DomainConfig.apiUrl + path
        // A PUT of the bytes to the API base URL plus path; the request body has no content type,
        // and the response is closed unread.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).method("PUT", okhttp3.RequestBody.create(null, bytes)).build()).execute().close()
        return url
    }

    /**
     * Reads a private field by name, even one declared in a superclass.
     */
    private fun field(obj: Any, name: String): Any? {
        var c: Class<*>? = obj.javaClass
        // Searches each class from the object's own class upward, so a field in a subclass hides
        // one of the same name in its superclass.
        while (c != null) { c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(obj) }; c = c.superclass }
        // Fails when no class in the chain declares the name.
        error("no $name")
    }

    /** A view of a popup's binding, by the binding's field name. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> popupView(popup: View, name: String): T { val b = field(popup, "binding")!!; return field(b, name) as T }

    /**
     * Reads one moment as me, through /feed/info, as a JSON map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun feedInfo(id: Int): Map<String, Any?> = backend.server.actAs(me, "GET", "/feed/info", mapOf("id" to id))["data"] as Map<String, Any?>

    /** Another user, whom the signed-in user follows (so no recommended users cover the list). */
    private fun otherUser(name: String): String {
        // Creates the user with sex 2 and a birth date, as otherUser's callers expect.
        val uid = backend.server.addUser(name, 2, "1998-01-01")
        // action 1 makes me follow the new user.
        backend.server.actAs(me, "POST", "/follow", mapOf("uid" to uid, "action" to 1))
        return uid
    }

    /**
     * Posts as uid and returns the new moment's id. The value is read as Number so any numeric
     * type in the JSON map converts to Int.
     */
    @Suppress("UNCHECKED_CAST")
    private fun postedId(uid: String, content: String, pics: List<String> = listOf("p.jpg")): Int =
        ((backend.server.actAs(uid, "POST", "/feed/post", mapOf("content" to content, "pic" to pics))["data"] as Map<String, Any?>)["id"] as Number).toInt()

    /**
     * Lists a moment's comments as seen by uid, oldest first as the tests' use of last() shows.
     */
    @Suppress("UNCHECKED_CAST")
    private fun comments(uid: String, id: Int): List<Map<String, Any?>> =
        backend.server.actAs(uid, "GET", "/feed/commentlist", mapOf("id" to id))["data"] as List<Map<String, Any?>>

    /**
     * The detail takes the moment id in INFO_KEY as a String.
     */
    private fun openDetail(id: Int): Activity {
        ARouter.getInstance().build(LifeRoutes.lifeDetailPath).withString("INFO_KEY", id.toString()).navigation()
        return Robolectric.buildActivity(FeedDetailActivity::class.java, started(FeedDetailActivity::class.java)).setup().get()
    }

    /**
     * Reads a list endpoint's data.list, with optional query params such as isPinned.
     */
    @Suppress("UNCHECKED_CAST")
    private fun moments(uid: String, path: String, params: Map<String, Any?> = emptyMap()): List<Map<String, Any?>> =
        ((backend.server.actAs(uid, "GET", path, params)["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>)

    /** The moments tab (/life/home) as the main screen makes it, from its route. */
    private fun openMomentsTab(): FragmentActivity {
        // A bare FragmentActivity is the host, so only the moments tab is under test.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // For a fragment route, ARouter's navigation returns a Fragment instance instead of
        // starting an activity.
        val tab = ARouter.getInstance().build(LifeRoutes.lifeHomePath).navigation() as Fragment
        // commitNow attaches the tab at once, so its views exist before the wait below.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The tab counts as ready once its "发布" entry shows.
        Backend.idleUntil { texts(home.window.decorView).contains("发布") }
        return home
    }

    private fun photo(name: String): LocalMedia {
        // The file is written to the app's cache dir, so the post screen can read it back by path.
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // path and realPath both point at the same file, and the MIME type marks it as an image.
        return LocalMedia().apply { path = file.path; realPath = file.path; fileName = name; mimeType = "image/png" }
    }

    /** Clicks the row with this text in the newest showing dialog that has one. */
    private fun clickInDialog(text: String) {
        // Among the showing dialogs, picks the newest one whose tree shows this text.
        fun root() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { findText(it, text) != null }
        Backend.idleUntil { root() != null }
        // Waits first, so dialogs that open after a looper turn are found.
        click(root() ?: error("no dialog with \"$text\""), text)
    }

    /** The next started screen of this class (the sign-in may still be opening the main screen). */
    private fun started(cls: Class<*>): Intent = started(cls.name)

    /**
     * Takes up to 5 started intents and returns the first whose class name starts with prefix.
     * Non-matching intents are consumed and kept only for the error message.
     */
    private fun started(prefix: String): Intent {
        val seen = ArrayList<Intent?>()
        // Returning from inside repeat's lambda leaves the whole function, since repeat is inline.
        repeat(5) { Backend.nextStarted().also { seen += it }?.takeIf { it.component?.className?.startsWith(prefix) == true }?.let { return it } }
        error("$prefix not started: $seen")
    }

    /**
     * Clicks the nearest clickable ancestor of the shown view with this exact text.
     */
    private fun click(root: View, text: String) {
        Backend.idleUntil { findText(root, text) != null }
        val view = findText(root, text) ?: error("no \"$text\" in ${texts(root)}")
        var v: View? = view
        // Rows often take the click on a parent, so it climbs until a view has a click listener.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
        // Idles the main looper so dialogs and starts posted by the click happen before returning.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the given text; hidden views
     * never match.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The first view of type T, in the pre-order of all().
     */
    private inline fun <reified T : View> find(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()

    /**
     * The view and all its descendants in pre-order, hidden ones included.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * All non-blank texts under the view, whether shown or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}


