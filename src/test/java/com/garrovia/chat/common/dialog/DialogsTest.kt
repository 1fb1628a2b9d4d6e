/*
 * Opens each shared dialog from the screen that opens it, then drives the dialog's views. Each
 * test navigates or builds its host activity, waits for async work with Backend.idleUntil, and
 * finds the dialog through ShadowDialog. Dialog views are looked up in the dialog's own window,
 * because they are not in the activity's hierarchy. Every test except the login-cover one signs in
 * first.
 */
package com.garrovia.chat.common.dialog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import app.route.Router
import com.garrovia.chat.common.net.entity.LoveConnectLimitBean
import com.garrovia.chat.wallet.ui.topup.TopupNewActivity
import com.contrarywind.view.WheelView
import com.example.chatapp.R
import com.garrovia.chat.home.ui.tips.view.TipsActivity
import com.garrovia.chat.home.ui.detail.UserDetailActivity
import app.user.RouterManager
import com.garrovia.chat.login.ui.cover.LoginCoverActivity
import com.common.SplashActivity
import com.garrovia.chat.login.ui.registerInfo.view.RegisterInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Backend

/** The shared dialogs (section H), each opened from the screen that opens it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    @get:Rule
    val backend = Backend()

    /** The reply box keeps Send hidden while the text is blank. */
    @Test
    fun commentInputHidesSendWhileBlank() {
        backend.signIn()
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        // The tape is created on the server as the other user. Its id, read from data.paperTapeId,
        // is the int the tips route receives, and the screen is built from the Intent the router
        // started.
        val tape = backend.server.actAs(alice, "POST", "/paperTape/createPaperTape", mapOf("content" to "在吗"))
        Router.navigateWithInt("/tips/tips", ((tape["data"] as Map<*, *>)["paperTapeId"] as Number).toInt())
        val screen = Robolectric.buildActivity(TipsActivity::class.java, Backend.nextStarted()).setup().get()
        // Waits until the tape's text appears, so the screen has loaded before the reply box is
        // opened.
        assertTrue(Backend.idleUntil { screen.window.decorView.allViews.any { it is TextView && it.text.toString() == "在吗" } })
        screen.binding.operateLayout.performClick()
        val box = ShadowDialog.getLatestDialog().window!!.decorView
        val input = box.findViewById<EditText>(app.ui.R.id.etText)
        val send = box.findViewById<TextView>(app.ui.R.id.tvSend)
        // Three spaces count as blank, so Send stays gone; a word padded with spaces shows it.
        input.setText("   ")
        assertEquals(View.GONE, send.visibility)
        input.setText("  好呀 ")
        assertEquals(View.VISIBLE, send.visibility)
    }

    /** The birthday picker clamps the day to the month chosen (31 January -> February of a leap year: the 29th). */
    @Test
    fun birthdayPickerClampsTheDayToTheMonth() {
        backend.signIn()
        Router.navigate("/login/info")
        val info = Robolectric.buildActivity(RegisterInfoActivity::class.java, Backend.nextStarted()).setup().get()
        info.binding.tvBirthday.text = "1996-01-31"
        info.binding.tvBirthday.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val month = picker.findViewById<WheelView>(R.id.wvMid)
        // If idling never lays the wheel out, it is measured and laid out by hand at width 300, so
        // it has a height to touch.
        if (!Backend.idleUntil { month.height > 0 }) month.run { measure(0, 0); layout(0, 0, 300, measuredHeight) }
        // The tap point is the wheel's middle plus 54 dp, one row below the selected month. At
        // density 2 that is 108 pixels below centre.
        val row = month.height / 2f + 54 * month.resources.displayMetrics.density // the row under the selected one
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap, which should move the wheel
        // to item 1.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, row, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, row, 0))
        assertEquals(1, month.currentItem)
        picker.findViewById<View>(R.id.tv_sure).performClick()
        // The seeded day 31 does not exist in February, so confirming yields the 29th of leap-year
        // 1996.
        assertEquals("1996-02-29", info.binding.tvBirthday.text.toString())
    }

    /** The love-connect limit (push 1016) offers common words / profile; not shown over the top-up page. */
    @Test
    fun loveConnectLimitPopupLeadsToCommonWords() {
        backend.signIn()
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        DialogLoveConnectLimit.show(LoveConnectLimitBean(2, "今日缘分已满", "设置常用语，让更多人认识你")) // what push 1016 runs
        val popup = ShadowDialog.getLatestDialog()
        assertEquals("今日缘分已满", popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, popup.findViewById<View>(R.id.tvGoChat).visibility)
        popup.findViewById<View>(R.id.tvSetWord).performClick()
        assertTrue(Backend.nextStarted()!!.component!!.className.endsWith("AddTopicActivity"))

        Router.navigate("/wallet/topup")
        Robolectric.buildActivity(TopupNewActivity::class.java, Backend.nextStarted()).setup()
        DialogLoveConnectLimit.show(LoveConnectLimitBean(2, "今日缘分已满", ""))
        // Waiting on a condition that is never true drains pending work until idleUntil gives up.
        // Any late dialog would have appeared by the next check.
        Backend.idleUntil { false }
        // The latest dialog is still the first popup, so nothing new appeared over the top-up
        // page.
        assertTrue(ShadowDialog.getLatestDialog() === popup)
    }

    /** Logging in on the cover without the phone-state permission explains what it is for. */
    @Test
    fun permissionPurposeShowsOnTheLoginCover() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val cover = Robolectric.buildActivity(LoginCoverActivity::class.java, Backend.nextStarted()).setup().get()
        cover.binding.phoneEdit.setText("13800005555")
        cover.binding.protocolCheck.isChecked = true
        cover.binding.phoneLoginButton.performClick()
        // All shown dialogs are searched, not only the latest, matching on the title text.
        assertTrue(Backend.idleUntil {
            ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tv_title)?.text == "手机信息读取权限申请说明" }
        })
    }

    /** Tapping the avatar on a profile opens it full screen; close dismisses it. */
    @Test
    fun avatarOnAProfileOpensTheImageViewer() {
        backend.signIn()
        val alice = backend.server.addUser("Alice", 2, "1998-01-01", avatar = "avatar/alice.png")
        RouterManager.navigate("tata://user/home?uid=$alice")
        val profile = Robolectric.buildActivity(UserDetailActivity::class.java, Backend.nextStarted()).setup().get()
        // A tap before the avatar has a listener would do nothing, so the test waits for one.
        assertTrue(Backend.idleUntil { profile.binding.avatar.hasOnClickListeners() })
        profile.binding.avatar.performClick()
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivClose) != null })
        val viewer = ShadowDialog.getLatestDialog()
        viewer.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(Backend.idleUntil { !viewer.isShowing })
    }
}
