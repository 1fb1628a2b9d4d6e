package com.garrovia.chat.common.gift

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiProvider
import app.domain.AppPrefs
import app.user.GiftManager
import com.example.chatapp.R
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend

/** The gift panel as a call screen opens it (GiftManager.showBuyDiamondDialog), on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    @get:Rule
    val backend = Backend()

    @Before
    fun setUp() = AppPrefs.setAgreeProtocol(true)

    @Test
    fun sendGiftFromThePanelMovesTheBalance() {
        backend.signIn(diamonds = 100)
        val other = backend.server.addUser("she", 2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GiftManager.getInstance().showBuyDiamondDialog(
            host, MainScope(), other, BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage, BuyDiamondDialogType.GIFT.type, host, null
        )
        var gifts: RecyclerView? = null
        assertTrue(Backend.idleUntil {
            val root = ShadowDialog.getLatestDialog()?.window?.decorView as? ViewGroup ?: return@idleUntil false
            gifts = root.allViews.filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rvGift && (it.adapter?.itemCount ?: 0) > 0 }
            gifts != null
        })
        val root = ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup
        val send = root.findViewById<View>(R.id.btnSend)
        send.performClick()
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast())

        gifts!!.measure(0, 0); gifts!!.layout(0, 0, 1080, 800)
        gifts!!.getChildAt(1).performClick() // 棒棒糖, 10 diamonds
        Thread.sleep(700) // a second tap on the same button within 600 ms (wall clock) is dropped
        send.performClick()
        assertTrue(Backend.idleUntil { root.findViewById<TextView>(R.id.tvDiamond).text.toString() == "90" })
        assertEquals("90", runBlocking(Dispatchers.IO) { ApiProvider.walletApi.getBalance()!! }.diamond)
    }
}
