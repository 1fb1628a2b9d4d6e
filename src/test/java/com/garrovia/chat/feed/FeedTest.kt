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
import app.route.LifeRoutes
import com.alibaba.android.arouter.launcher.ARouter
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

/** The moments feed (issue 9), from the main screen's moments tab, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class FeedTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var me: String

    @Before
    fun signIn() {
        me = backend.signIn("me")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun a1PublishMomentWithTwoPhotos() {
        val home = openMomentsTab()
        click(home.window.decorView, "发布")
        clickInDialog("从相册选择")
        val gallery = started("com.luck.picture.lib.") // the picker's gallery
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(photo("a.png"), photo("b.png"))))
        val started = started(LifePostActivity::class.java)
        val post = Robolectric.buildActivity(LifePostActivity::class.java, started).setup().get()
        val text = find<android.widget.EditText>(post.window.decorView)!!
        text.setText("周末爬山")
        val publish = (find<EditTitleBar>(post.window.decorView)!!).getChildAt(1)
        assertTrue(publish.isEnabled)
        publish.performClick()
        assertTrue(Backend.idleUntil { post.isFinishing } || Backend.idleUntil { post.isFinishing })
        assertTrue(ShadowToast.showedToast("发布成功 等待审核"))
        val posted = moments(me, "/feed/mylist").single()
        assertEquals("周末爬山", posted["content"])
        assertEquals(2, (posted["pic"] as List<*>).size)
    }

    @Test
    fun publishNeedsAPhotoOrVideo() {
        val intent = Intent(app, LifePostActivity::class.java)
        val post = Robolectric.buildActivity(LifePostActivity::class.java, intent).setup().get()
        find<android.widget.EditText>(post.window.decorView)!!.setText("只有文字")
        val publish = find<EditTitleBar>(post.window.decorView)!!.getChildAt(1)
        assertFalse("text alone does not enable publishing", publish.isEnabled)
        assertEquals("4/500", findText(post.window.decorView, "4/500")?.let { (it as TextView).text.toString() })
    }

    @Test
    fun browseFeedShowsOthersMoments() {
        val other = otherUser("小红")
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "今天的晚霞", "pic" to listOf("sky.jpg")))
        val home = openMomentsTab()
        Backend.idleUntil { findText(home.window.decorView, "今天的晚霞") != null }
        assertTrue(Backend.idleUntil { findText(home.window.decorView, "今天的晚霞") != null })
        assertTrue(texts(home.window.decorView).contains("小红"))
    }

    @Test
    fun likeAndUnlikeFromTheFeed() {
        val other = otherUser("小红")
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "今天的晚霞", "pic" to listOf("sky.jpg")))
        val home = openMomentsTab()
        Backend.idleUntil { findText(home.window.decorView, "今天的晚霞") != null }
        val star = home.findViewById<TextView>(com.example.chatapp.R.id.footer_text)
        star.performClick()
        assertTrue(Backend.idleUntil { star.text.toString() == "1" })
        assertEquals(1, moments(other, "/feed/mylist").single()["praiseCount"])
        star.performClick()
        assertTrue(Backend.idleUntil { star.text.toString() == "" })
        assertEquals(0, moments(other, "/feed/mylist").single()["praiseCount"])
    }

    @Test
    fun friendsTabShowsFollowedUsersMoments() {
        val other = otherUser("小红")
        backend.server.actAs(other, "POST", "/feed/post", mapOf("content" to "关注的人发的", "pic" to listOf("a.jpg", "b.jpg")))
        backend.server.actAs(backend.server.addUser("路人", 2), "POST", "/feed/post", mapOf("content" to "路人发的", "pic" to listOf("c.jpg")))
        val home = openMomentsTab()
        click(home.window.decorView, "关注")
        assertTrue(Backend.idleUntil { findText(home.window.decorView, "关注的人发的") != null })
        assertEquals(null, findText(home.window.decorView, "路人发的"))
    }

    @Test
    fun userTimelineListsTheirMoments() {
        val other = otherUser("小红")
        postedId(other, "第一条")
        postedId(other, "第二条")
        ARouter.getInstance().build(LifeRoutes.lifeUserPath).withString("INFO_KEY", other).withString("Nickname", "小红").navigation()
        val page = Robolectric.buildActivity(UserLifeActivity::class.java, started(UserLifeActivity::class.java)).setup().get()
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "第一条") != null && findText(page.window.decorView, "第二条") != null })
    }

    @Test
    fun interactionMessagesListWhoLikedMine() {
        val id = postedId(me, "求点赞")
        val other = otherUser("小红")
        backend.server.actAs(other, "POST", "/feed/praise", mapOf("id" to id, "praiseState" to 1))
        ARouter.getInstance().build(LifeRoutes.lifePraisePath).withInt("INFO_KEY", 1).navigation()
        val page = Robolectric.buildActivity(PraiseLogActivity::class.java, started(PraiseLogActivity::class.java)).setup().get()
        assertTrue(Backend.idleUntil { findText(page.window.decorView, "小红") != null })
    }

    @Test
    fun detailShowsMomentAndSendsCommentAndReply() {
        val other = otherUser("小红")
        val id = postedId(other, "今天的晚霞")
        backend.server.actAs(other, "POST", "/feed/comment", mapOf("id" to id, "content" to "好看吗"))
        val detail = openDetail(id)
        val root = detail.window.decorView
        val vm = (detail as FeedDetailActivity).viewModel
        assertTrue(Backend.idleUntil { vm.currentMoment?.content == "今天的晚霞" && vm.commentList.size == 1 })
        val input = detail.findViewById<android.widget.EditText>(com.example.chatapp.R.id.etText)
        input.setText("真美")
        detail.findViewById<View>(com.example.chatapp.R.id.tvSend).performClick()
        assertTrue(Backend.idleUntil { comments(other, id).size == 2 })
        assertEquals("真美", comments(other, id).last()["content"])

        fun commentRow() = all(root).filterIsInstance<TextView>().lastOrNull { it.text == "小红" && it.parent is androidx.recyclerview.widget.RecyclerView }
        val list = all(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first { it.adapter is androidx.recyclerview.widget.ConcatAdapter }
        assertTrue(Backend.idleUntil { vm.commentList.size == 2 })
        list.scrollToPosition(1) // the first comment, under the moment
        assertTrue(Backend.idleUntil { commentRow() != null })
        commentRow()!!.performClick() // the comment row: reply to it
        assertEquals("回复小红", input.hint.toString())
        input.setText("很好看")
        detail.findViewById<View>(com.example.chatapp.R.id.tvSend).performClick()
        assertTrue(Backend.idleUntil { comments(other, id).size == 3 })
        assertEquals("小红", comments(other, id).last()["replyNickname"])
    }

    @Test
    fun a2OwnerPinsAndDeletesFromDetailMenu() {
        val id = postedId(me, "我的动态")
        val detail = openDetail(id)
        val vm = (detail as FeedDetailActivity).viewModel
        assertTrue(Backend.idleUntil { vm.currentMoment?.content == "我的动态" && vm.isOwner() })
        val more = find<com.garrovia.chat.common.widget.BaseTitleBar>(detail.window.decorView)!!.ivRightMoreBar!!
        more.performClick()
        clickInDialog("置顶")
        assertTrue(Backend.idleUntil { moments(me, "/feed/mylist", mapOf("isPinned" to 1)).size == 1 })
        Thread.sleep(700) // the list rows drop a second tap within 600 ms of wall-clock time (ThrottleUtil)
        more.performClick()
        clickInDialog("删除")
        clickInDialog("删除") // the confirmation
        assertTrue(Backend.idleUntil { moments(me, "/feed/mylist").isEmpty() })
    }

    // ---- helpers ----

    /** Another user, whom the signed-in user follows (so no recommended users cover the list). */
    private fun otherUser(name: String): String {
        val uid = backend.server.addUser(name, 2, "1998-01-01")
        backend.server.actAs(me, "POST", "/follow", mapOf("uid" to uid, "action" to 1))
        return uid
    }

    @Suppress("UNCHECKED_CAST")
    private fun postedId(uid: String, content: String): Int =
        ((backend.server.actAs(uid, "POST", "/feed/post", mapOf("content" to content, "pic" to listOf("p.jpg")))["data"] as Map<String, Any?>)["id"] as Number).toInt()

    @Suppress("UNCHECKED_CAST")
    private fun comments(uid: String, id: Int): List<Map<String, Any?>> =
        backend.server.actAs(uid, "GET", "/feed/commentlist", mapOf("id" to id))["data"] as List<Map<String, Any?>>

    private fun openDetail(id: Int): Activity {
        ARouter.getInstance().build(LifeRoutes.lifeDetailPath).withString("INFO_KEY", id.toString()).navigation()
        return Robolectric.buildActivity(FeedDetailActivity::class.java, started(FeedDetailActivity::class.java)).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun moments(uid: String, path: String, params: Map<String, Any?> = emptyMap()): List<Map<String, Any?>> =
        ((backend.server.actAs(uid, "GET", path, params)["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>)

    /** The moments tab (/life/home) as the main screen makes it, from its route. */
    private fun openMomentsTab(): FragmentActivity {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build(LifeRoutes.lifeHomePath).navigation() as Fragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        Backend.idleUntil { texts(home.window.decorView).contains("发布") }
        return home
    }

    private fun photo(name: String): LocalMedia {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return LocalMedia().apply { path = file.path; realPath = file.path; fileName = name; mimeType = "image/png" }
    }

    /** Clicks the row with this text in the newest showing dialog that has one. */
    private fun clickInDialog(text: String) {
        fun root() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.lastOrNull { findText(it, text) != null }
        Backend.idleUntil { root() != null }
        click(root() ?: error("no dialog with \"$text\""), text)
    }

    /** The next started screen of this class (the sign-in may still be opening the main screen). */
    private fun started(cls: Class<*>): Intent = started(cls.name)

    private fun started(prefix: String): Intent {
        val seen = ArrayList<Intent?>()
        repeat(5) { Backend.nextStarted().also { seen += it }?.takeIf { it.component?.className?.startsWith(prefix) == true }?.let { return it } }
        error("$prefix not started: $seen")
    }

    private fun click(root: View, text: String) {
        Backend.idleUntil { findText(root, text) != null }
        val view = findText(root, text) ?: error("no \"$text\" in ${texts(root)}")
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private inline fun <reified T : View> find(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}


