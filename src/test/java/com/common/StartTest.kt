package com.common

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.domain.AppPrefs
import app.domain.DomainConfig
import app.util.MmkvUtil
import backend.BackendServer
import com.example.chatapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The program's start, as the launcher runs it: App, then SplashActivity, on the backend
 * stand-in. Also the README's start command: it prints what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val backend = BackendServer()

    @Before
    fun startBackend() {
        DomainConfig.apiUrl = backend.start()
        DomainConfig.socketUrl = DomainConfig.apiUrl.trimEnd('/')
        DomainConfig.h5Url = DomainConfig.apiUrl
    }

    @After
    fun stopBackend() = backend.shutdown()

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
        AppPrefs.setAgreeProtocol(true)
        MmkvUtil.putString("LOGIN_TOKEN", "token-of-a-session")
        MmkvUtil.putString("IM_SIG", "sig-of-a-session")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val started = waitForStartedActivity()
        println("Logged-in start: " + started)
        assertEquals("com.garrovia.chat.home.ui.home.view.HomeActivity", started)
    }

    /** Runs the main looper until the program starts its next screen (requests go to the backend). */
    private fun waitForStartedActivity(): String? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(300) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            app.nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(10)
        }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
