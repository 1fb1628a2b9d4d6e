package com.garrovia.chat.wallet

import android.app.Activity
import android.view.View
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
import testing.Backend

/** The wallet jobs (D1-D11), each started by its route as the program starts it, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun agree() = AppPrefs.setAgreeProtocol(true)

    @Test
    fun balancePageShowsCashAndDiamonds() {
        backend.signIn(diamonds = 120)
        val wallet = open("/wallet/index")
        assertTrue(Backend.idleUntil { wallet.text(R.id.diamondText) == "120" })
        assertEquals("0.00", wallet.text(R.id.balanceText))
    }

    private fun open(path: String): Activity {
        ARouter.getInstance().build(path).navigation()
        val intent = Backend.nextStarted()!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
}
