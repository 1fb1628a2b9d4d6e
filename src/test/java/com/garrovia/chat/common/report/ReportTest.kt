/*
 * Covers reporting another user in three ways. The report page sends nothing until a reason is
 * chosen, then posts the reason and content and closes. A quick-report route link posts at once
 * unless the account is frozen. A frozen account is kept off the report page with a toast. Checks
 * read both toasts and the server's recorded reports.
 */
package com.garrovia.chat.common.report

import android.app.Activity
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import app.route.Router
import app.user.RouterManager
import app.user.UserInfoViewModel
import app.user.UserManager
import com.example.chatapp.R
import org.junit.Assert.assertEquals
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

/** Reporting a user (/common/report, as the profile's share menu opens it), on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun reportAUserNeedsAReasonThenReachesTheServer() {
        backend.signIn()
        val other = backend.server.addUser("she", 2)
        // Clearing earlier starts makes nextStarted return the report page's intent rather than an
        // older one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Router.navigateWithString("/common/report", other)
        val intent = Backend.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val report = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        report.findViewById<EditText>(R.id.etContent).setText("骚扰")
        report.findViewById<android.view.View>(R.id.tvSubmit).performClick()
        // With content but no reason, submit only toasts and the server records nothing.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.server.reportsAgainst(other).isEmpty())

        // Checking the radio child with id 2 picks the reason the server records below.
        report.findViewById<RadioGroup>(R.id.rgReason).check(2)
        report.findViewById<android.view.View>(R.id.tvSubmit).performClick()
        // Waits for both the server record and the page finishing, since a successful submit
        // closes the page.
        assertTrue(Backend.idleUntil { backend.server.reportsAgainst(other).isNotEmpty() && report.isFinishing })
        assertEquals(report.getString(R.string.REPORT_SUCCESS), ShadowToast.getTextOfLatestToast())
        val sent = backend.server.reportsAgainst(other).single()
        assertEquals("骚扰谩骂", sent["reason"])
        assertEquals("骚扰", sent["content"])
    }

    /** A quick-report link in a chat tip (RouterManager) sends the report; a frozen account sends nothing. */
    @Test
    fun quickReportFromAChatTipUnlessFrozen() {
        backend.signIn()
        Robolectric.buildActivity(FragmentActivity::class.java).setup() // the chat screen the tip is on
        RouterManager.handleRouter("tata://app/easyReport?id=77")
        assertTrue(Backend.idleUntil { backend.server.easyReportsOf("77").size == 1 })
        // The id query of the link, 77, is what the report is filed under, with type 5.
        assertEquals(5, backend.server.easyReportsOf("77").single()["type"])
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(R.string.reportDone) })
        // Only the client's cached user changes here, so the refusal that follows comes from a
        // client-side check.
        UserManager.getInstance().getUserInfo()!!.state = 7 // frozen, as the server's push 1017 sets it
        RouterManager.handleRouter("tata://app/easyReport?id=78")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.frozenToast), ShadowToast.getTextOfLatestToast())
        Backend.idleUntil { false }
        assertTrue(backend.server.easyReportsOf("78").isEmpty())
    }

    /** A frozen account is turned away from the report page with the frozen notice (the route interceptor runs on ARouter's thread). */
    @Test
    fun frozenAccountIsToldWhyTheReportPageStaysShut() {
        val me = backend.signIn()
        backend.server.setUserState(me, 7)
        // Here the frozen state comes from the server: refreshUserInfo fetches it, and the test
        // waits until UserManager reports it.
        UserInfoViewModel().refreshUserInfo(false)
        assertTrue(Backend.idleUntil { UserManager.instance.isFrozen })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Router.navigateWithString("/common/report", backend.server.addUser("she", 2))
        val notice = RuntimeEnvironment.getApplication().getString(R.string.frozenMessage)
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == notice })
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
