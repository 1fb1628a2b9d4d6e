/*
 * Queues task red packets on RedPacketPopupManager as socket data and checks which ones show and
 * in what order. A home-site task shows no dialog over a plain activity. Two chat tasks show one
 * at a time. Opening the first posts an event on REPORT_OPEN_RED, removes it from the queue, and
 * shows the next.
 */
package com.garrovia.chat.common.redpacket

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.user.RedPacketPopupManager
import com.example.chatapp.R
import com.garrovia.chat.common.net.entity.SocketDataBean
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Backend

/** The task red packets a server push hands to RedPacketPopupManager, shown and opened one after another. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {

    @Test
    fun redPacketsShowOpenReportAndGoOnToTheNext() {
        // Every event on REPORT_OPEN_RED is recorded, so one opened packet must yield exactly one
        // entry.
        val opened = ArrayList<Any>()
        LiveEventBus.get<Any>("REPORT_OPEN_RED").observeForever { opened.add(it) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The manager is a shared instance, so its queue is cleared first and again between cases,
        // keeping earlier packets from showing.
        val manager = RedPacketPopupManager.getInstance().apply { clearSocketData() }
        manager.addSocketData(SocketDataBean(taskId = 7, homeSite = 1, amount = "5", unit = "金币", title = "首页任务"))
        manager.showRedPacketDialog(host) // a home task shows on the home screen only
        assertNull(ShadowDialog.getLatestDialog())

        manager.clearSocketData()
        manager.addSocketData(SocketDataBean(taskId = 8, amount = "5", unit = "金币", title = "聊天任务"))
        manager.addSocketData(SocketDataBean(taskId = 9, amount = "5", unit = "金币", title = "聊天任务"))
        manager.showRedPacketDialogIfNeeded(host)
        val first = ShadowDialog.getLatestDialog()
        // The status text is x, then the amount, then the unit.
        assertEquals("x5金币", first.findViewById<TextView>(R.id.statusText).text.toString())
        first.findViewById<View>(R.id.nameText).performClick() // open
        assertTrue(Backend.idleUntil { ShadowDialog.getLatestDialog() !== first })
        assertEquals(1, opened.size)
        // Of the two queued packets, one remains after the first is opened.
        assertEquals(1, manager.socketDataList.size)
        assertEquals("x5金币", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.statusText).text.toString())
    }
}
