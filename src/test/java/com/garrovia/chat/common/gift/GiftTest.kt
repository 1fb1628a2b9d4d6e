/*
 * Drives the gift panel that GiftManager opens over a bare FragmentActivity, checking results both
 * on screen and on the server. Sending a priced gift spends the sender's diamonds and credits the
 * receiver. The recharge button opens a single top-up sheet, which a paid order refills. Bag gifts
 * are explained, sent, and counted down to empty. Lists are measured and laid out by hand so their
 * rows exist to click, and 700 ms sleeps keep repeat taps past the 600 ms guard.
 */
package com.garrovia.chat.common.gift

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiProvider
import app.user.GiftManager
import com.alipay.sdk.app.PayTask
import com.example.chatapp.R
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend

/**
 * The gift panel as a call screen opens it (GiftManager.showBuyDiamondDialog), and the top-up
 * sheet its recharge button opens, on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun sendGiftThenTopUpFromThePanel() {
        // The sender starts with 10 diamonds, the price of the gift sent below, so the balance
        // ends at 0.
        val me = backend.signIn(diamonds = 10)
        val other = backend.server.addUser("she", 2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GiftManager.getInstance().showBuyDiamondDialog(
            host, MainScope(), other, BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage, BuyDiamondDialogType.GIFT.type, host, null
        )
        var gifts: RecyclerView? = null
        assertTrue(Backend.idleUntil {
            val root = ShadowDialog.getLatestDialog()?.window?.decorView as? ViewGroup ?: return@idleUntil false
            // The gift list is searched for among all views and accepted only once its adapter has
            // rows. The wait therefore ends after the gifts have loaded.
            gifts = root.allViews.filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rvGift && (it.adapter?.itemCount ?: 0) > 0 }
            gifts != null
        })
        val panel = ShadowDialog.getLatestDialog()
        val send = panel.findViewById<View>(R.id.btnSend)
        send.performClick()
        // Send with no gift chosen is refused with a toast, and nothing is spent.
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast())

        gifts!!.measure(0, 0); gifts!!.layout(0, 0, 1080, 800)
        gifts!!.getChildAt(1).performClick() // 棒棒糖, 10 diamonds
        Thread.sleep(700) // a second tap on the same button within 600 ms (wall clock) is dropped
        send.performClick()
        assertTrue(Backend.idleUntil { panel.findViewById<TextView>(R.id.tvDiamond).text.toString() == "0" })
        assertTrue(Backend.idleUntil { balance().diamond == "0" })
        // The balance is read as the receiver through the server. A 10-diamond gift credits 1.00.
        assertTrue(Backend.idleUntil { (backend.server.actAs(other, "GET", "/money/balance")["data"] as Map<*, *>)["amount"] == "1.00" })

        // out of diamonds: the panel's recharge button opens the top-up sheet, one at a time
        alipayInstalled()
        panel.findViewById<View>(R.id.btnRecharge).performClick()
        // The sheet is reachable only through a weak static reference, so the test waits for that
        // reference to be set.
        assertTrue(Backend.idleUntil { BuyDiamondListDialog.weakInstance?.get() != null })
        val sheet = BuyDiamondListDialog.weakInstance!!.get()!!
        assertTrue(Backend.idleUntil { sheet.findViewById<TextView>(R.id.diamondTv).text.toString() == "0" })
        // A second show while the sheet is open leaves the same instance in the reference.
        BuyDiamondListDialog.show()
        assertTrue(BuyDiamondListDialog.weakInstance!!.get() === sheet)
        val platforms = sheet.findViewById<RecyclerView>(R.id.paymentRecyclerView)
        platforms.measure(0, 0); platforms.layout(0, 0, 1080, 400)
        platforms.getChildAt(1).performClick() // Alipay
        // The payment SDK's static result status is set before paying and put back to 4000 in
        // finally, so the value cannot leak into later tests.
        PayTask.resultStatus = "9000"
        try {
            sheet.findViewById<View>(R.id.payBtn).performClick()
            assertTrue(Backend.idleUntil { backend.server.ordersOf(me).size == 1 })
            // Once the order is marked paid on the server, the sheet's count should go from 0 to
            // 60.
            backend.server.markOrderPaid(backend.server.ordersOf(me).single())
            assertTrue(Backend.idleUntil { sheet.findViewById<TextView>(R.id.diamondTv).text.toString() == "60" })
        } finally {
            PayTask.resultStatus = "4000"
        }
    }

    /** In the panel's bag tab, tapping the chosen gift again explains it; Send gives it from the bag. */
    @Test
    fun bagGiftDetailsThenSentFromTheBag() {
        val me = backend.signIn()
        backend.server.addBagGift(me, 3, 2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val she = backend.server.addUser("she", 2)
        GiftManager.getInstance().showBuyDiamondDialog(host, MainScope(), she, BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage, BuyDiamondDialogType.GIFT.type, host, null)
        // The pager must have both its pages before the test switches to page 1, where the bag
        // list rvGifts lives.
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<ViewPager2>(R.id.vpGift)?.adapter?.itemCount == 2 })
        val panel = ShadowDialog.getLatestDialog()
        panel.findViewById<ViewPager2>(R.id.vpGift).currentItem = 1
        var bag: RecyclerView? = null
        assertTrue(Backend.idleUntil {
            bag = (panel.window!!.decorView as ViewGroup).allViews.filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.rvGifts && (it.adapter?.itemCount ?: 0) > 0 }
            bag != null
        })
        bag!!.measure(0, 0); bag!!.layout(0, 0, 1080, 800)
        bag!!.getChildAt(0).performClick() // chosen
        Thread.sleep(700)
        bag!!.getChildAt(0).performClick() // again: its details
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvInfo)?.text == "背包礼物：爱心，价值52钻石" })
        // The details show how many of this gift the bag holds, which is 2 before any send.
        assertEquals("2", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvNum).text.toString())

        // sent from the bag: one fewer in the bag, its worth earned by her
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        var page: View = bag!!
        // Send sits outside the bag list, so the test walks up the parents until it finds a view
        // containing it.
        while (page.findViewById<View>(R.id.btnSend) == null) page = page.parent as View
        page.findViewById<View>(R.id.btnSend).performClick()
        // A 52-diamond bag gift credits 5.20, as the 10-diamond gift credited 1.00: one tenth of
        // the diamond value in each case.
        assertTrue(Backend.idleUntil { backend.server.actAs(she, "GET", "/money/balance").let { (it["data"] as Map<*, *>)["amount"] } == "5.20" })
        assertEquals(1, ((backend.server.actAs(me, "GET", "/bag/products")["data"] as Map<*, *>)["gifts"] as List<Map<*, *>>).single()["num"])

        // the last one sent, the bag is empty and no gift stays chosen
        Thread.sleep(700)
        page.findViewById<View>(R.id.btnSend).performClick()
        // The second send doubles her balance to 10.40 and uses up the bag.
        assertTrue(Backend.idleUntil { backend.server.actAs(she, "GET", "/money/balance").let { (it["data"] as Map<*, *>)["amount"] } == "10.40" })
        Backend.idleUntil { bag!!.adapter?.itemCount == 0 }
        Thread.sleep(700)
        page.findViewById<View>(R.id.btnSend).performClick()
        // With the bag empty, no gift remains chosen, so Send gives the choose-a-gift toast again.
        assertTrue(Backend.idleUntil { ShadowToast.getTextOfLatestToast() == "请选择礼物" })
    }

    /**
     * Reads the signed-in user's balance directly from the wallet API, blocking on the IO
     * dispatcher.
     */
    private fun balance() = runBlocking(Dispatchers.IO) { ApiProvider.walletApi.getBalance()!! }

    /**
     * Registers an activity and an alipays-scheme VIEW filter with the shadow package manager, so
     * that payment app appears installed.
     */
    private fun alipayInstalled() {
        val alipay = ComponentName("com.eg.android.AlipayGphone", "com.alipay.Pay")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(alipay)
            addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays") })
        }
    }
}
