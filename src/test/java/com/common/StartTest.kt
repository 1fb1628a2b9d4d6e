/*
 * Launches SplashActivity under Robolectric with the Backend rule and checks where startup leads.
 * On a first start the protocol dialog shows, and agreeing stores the consent and starts the login
 * cover. With a signed-in user, startup goes straight to the home screen. Each test reads the
 * started activity's class name from Backend.nextStarted and prints what is on screen, so a run
 * shows the screens' texts.
 */
package com.common

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.domain.AppPrefs
import com.example.chatapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Backend

/**
 * The program's start, as the launcher runs it: App, then SplashActivity, on the backend
 * stand-in. Also the README's start command: it prints what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun firstStartAsksConsentThenOpensLoginCover() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the protocol dialog shows", dialog)
        println("Start screen: " + texts(dialog.window!!.decorView))

        dialog.findViewById<View>(R.id.agreeTv).performClick()
        val started = waitForStartedActivity()
        println("After agreeing: " + started)
        assertEquals(true, AppPrefs.isAgreeProtocol())
        assertEquals("com.garrovia.chat.login.ui.cover.LoginCoverActivity", started)
        splash.finish()
    }

    @Test
    fun loggedInStartOpensMainScreen() {
        backend.signIn()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val started = waitForStartedActivity()
        println("Logged-in start: " + started)
        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", started)
    }

    private fun waitForStartedActivity(): String? = Backend.nextStarted()?.component?.className

    /**
     * Collects non-blank texts depth-first from every TextView under the view, in child order,
     * including buttons and edit fields. Other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
