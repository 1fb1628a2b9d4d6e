package com.garrovia.chat.login

import android.app.Activity
import android.view.View
import app.route.Router
import app.util.JsonMapper
import com.example.chatapp.R
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.home.ui.detail.UserDetailEditActivity
import org.robolectric.shadows.ShadowDialog
import com.garrovia.chat.mine.ui.black.view.BlackActivity
import com.garrovia.chat.mine.ui.edit.nickname.EditNicknameActivity
import android.widget.TextView
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Backend

/**
 * The backend stand-in reads back what the app sent: a profile field edited through the
 * app's own page, and users blocked on the profile's "more" page listed on the blacklist page.
 */
@RunWith(RobolectricTestRunner::class)
class ReadBackTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun editedNicknameReadsBack() {
        // The returned uid is the identity that held later reads the stored profile as.
        val uid = backend.signIn("老名字")
        Router.navigateWithString("/edit/nickname", "老名字")
        val page = startNext() as EditNicknameActivity
        // The spaces around the name are deliberate: the read-back expects the trimmed value.
        page.binding.nicknameEdit.setText(" 新名字 ")
        page.binding.saveBtn.performClick()
        Backend.idleUntil { page.isFinishing }
        // idleUntil can stop without its condition holding, so finishing is asserted again here.
        assertTrue("saved and closed", page.isFinishing)
        assertEquals("新名字", held(uid, "/user/info")["nickname"])
    }

    @Test
    fun blockedUsersListReadsBack() {
        val uid = backend.signIn("me")
        // Both users are blocked through the app's own page before the blacklist is opened.
        listOf(backend.server.addUser("甲", 2), backend.server.addUser("乙", 2)).forEach { block(uid, it) }
        Router.navigate("/mine/black")
        val page = startNext() as BlackActivity
        val list = page.binding.tataList.contentBinding.recyclerView
        Backend.idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        // Measuring and laying out at 1080×1920 makes the RecyclerView create its item views;
        // without it texts finds no names.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The page shows other texts too, so only the two names are compared.
        assertEquals(setOf("甲", "乙"), texts(list).filter { it == "甲" || it == "乙" }.toSet())
    }

    /** Blocks [other] on the profile's "more" page, with the profile the server answers for it, and confirms. */
    private fun block(uid: String, other: String) {
        // The server's data map goes to JSON and then to UserDetailBean, which the route carries
        // as a parcelable.
        val profile = JsonMapper.plainGson.toJson(backend.server.actAs(uid, "GET", "/home/userInfo", mapOf("targetUid" to other))["data"])
        Router.navigateWithParcelable("/home/userDetailEdit", JsonMapper.plainGson.fromJson(profile, UserDetailBean::class.java))
        val more = startNext() as UserDetailEditActivity
        Thread.sleep(650)
        more.binding.blackSwitch.isChecked = true
        // Turning the switch on shows a confirm dialog, and the block is only sent once confirm_tv
        // is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()
        assertTrue("the server holds the block", Backend.idleUntil { backend.server.actAs(uid, "GET", "/user/blacklist").toString().contains(other) })
        more.finish()
    }

    @Suppress("UNCHECKED_CAST")
    private fun held(uid: String, path: String) = backend.server.actAs(uid, "GET", path)["data"] as Map<String, Any?>

    /**
     * Throws AssertionError when nothing was started, and otherwise builds the started activity
     * through setup.
     */
    private fun startNext(): Activity {
        val intent = Backend.nextStarted() ?: throw AssertionError("no screen started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Depth-first over the whole tree, keeping empty texts as well.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
