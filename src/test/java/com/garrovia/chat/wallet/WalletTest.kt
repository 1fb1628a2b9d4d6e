package com.garrovia.chat.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.domain.AppPrefs
import com.alibaba.android.arouter.launcher.ARouter
import com.example.chatapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

/** The wallet jobs (D1-D11), each started by its route as the program starts it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun setUp() {
        AppPrefs.setAgreeProtocol(true)
        // ARouter keeps the Application of the first test of the JVM; routes start from this test's
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    @Test
    fun balancePageShowsCashAndDiamonds() {
        backend.signIn(diamonds = 120)
        val wallet = open("/wallet/index")
        assertTrue(Backend.idleUntil { wallet.text(R.id.diamondText) == "120" })
        assertEquals("0.00", wallet.text(R.id.balanceText))
    }

    @Test
    fun recordsButtonListsTheAssetLog() {
        val me = backend.signIn(diamonds = 100)
        val other = backend.server.addUser("she", 2)
        backend.server.actAs(me, "POST", "/gift/sendGift", mapOf("targetUid" to other, "giftId" to 2, "num" to 1))
        val wallet = open("/wallet/index")
        (wallet.findViewById<ViewGroup>(R.id.toolbar).getChildAt(3)).performClick()
        val records = started()
        val list = records.findViewById<ViewGroup>(android.R.id.content).allViews.filterIsInstance<RecyclerView>().first()
        assertTrue(Backend.idleUntil { list.adapter!!.itemCount == 1 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertTrue(texts(list).first().startsWith("送出棒棒糖x1 -10"))
    }

    private fun open(path: String): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        ARouter.getInstance().build(path).navigation()
        return started()
    }

    /** The next screen started that is not the main screen (which signing in starts). */
    private fun started(): Activity {
        var intent = Backend.nextStarted()!!
        while (intent.component!!.className.endsWith("HomeActivity")) intent = Backend.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
