/*
 * Opens a web page through WebNavigator with a fragment path, then builds the container activity
 * from the started intent and finds its WebView among the window's views. The first test checks
 * that the page loads on the h5 host with the fragment appended. The second calls the WebBridge
 * the container registers and expects the activity to finish.
 */
package com.garrovia.chat.common.web

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.allViews
import app.domain.DomainConfig
import app.user.WebNavigator
import com.garrovia.chat.common.activity.web.WebBridge
import com.garrovia.chat.common.activity.web.WebTranslucentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** The web container (/common/webTranslucent) opening a page of the backend's h5 host. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun webPageOpensOnTheH5Host() {
        backend.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        WebNavigator.openWebPage("#/nav/recharge")
        val intent = Backend.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val web = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val page = (web.window.decorView as ViewGroup).allViews.filterIsInstance<android.webkit.WebView>().first()
        // For #/nav/recharge, the loaded URL is DomainConfig.getH5Url() with the fragment appended
        // as is, with no separator added.
        assertEquals(DomainConfig.getH5Url() + "#/nav/recharge", shadowOf(page).lastLoadedUrl)
    }

    /** The page reaches the app through the bridge the container hands it: asking to go back closes the page. */
    @Test
    fun pageClosesThroughItsBridge() {
        backend.signIn()
        WebNavigator.openWebPage("#/nav/recharge")
        val intent = Backend.nextStarted()!!
        val web = Robolectric.buildActivity(WebTranslucentActivity::class.java, intent).setup().get()
        val page = (web.window.decorView as ViewGroup).allViews.filterIsInstance<android.webkit.WebView>().first()
        (shadowOf(page).getJavascriptInterface(WebBridge.NAME) as WebBridge).onH5BackPressed()
        // Calling onH5BackPressed on the bridge registered under WebBridge.NAME, as the page's
        // script would, should lead the activity to finish.
        assertTrue(Backend.idleUntil { web.isFinishing })
    }
}
