package com.garrovia.chat.common.report

import android.app.Activity
import android.widget.EditText
import android.widget.RadioGroup
import app.route.Router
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
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        Router.navigateWithString("/common/report", other)
        val intent = Backend.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val report = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

        report.findViewById<EditText>(R.id.etContent).setText("骚扰")
        report.findViewById<android.view.View>(R.id.tvSubmit).performClick()
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.server.reportsAgainst(other).isEmpty())

        report.findViewById<RadioGroup>(R.id.rgReason).check(2)
        report.findViewById<android.view.View>(R.id.tvSubmit).performClick()
        assertTrue(Backend.idleUntil { backend.server.reportsAgainst(other).isNotEmpty() && report.isFinishing })
        assertEquals(report.getString(R.string.REPORT_SUCCESS), ShadowToast.getTextOfLatestToast())
        val sent = backend.server.reportsAgainst(other).single()
        assertEquals("骚扰谩骂", sent["reason"])
        assertEquals("骚扰", sent["content"])
    }
}
