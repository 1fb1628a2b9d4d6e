package com.garrovia.chat.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.route.Router
import com.garrovia.chat.home.ui.tips.view.TipsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.Backend

/** H18: paper tapes (小纸条), opened from a home card as the program opens them, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TipsTest {
    @get:Rule
    val backend = Backend()
    private lateinit var me: String

    @Before
    fun signIn() {
        me = backend.signIn(nickname = "tester", sex = 1)
    }

    /** H18: a paper-tape card opens /tips/tips with the tape's id; the tape shows, and a text reply reaches the backend. */
    @Test
    fun readAndReplyToPaperTape() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        val tape = backend.server.actAs(alice, "POST", "/paperTape/createPaperTape", mapOf("content" to "今晚一起看星星吗"))
        val id = ((tape["data"] as Map<*, *>)["paperTapeId"] as Number).toInt()

        Router.navigateWithInt("/tips/tips", id) // what CyvaNiaAdapter.openTips does
        val intent = Backend.nextStarted() ?: error("nothing started")
        assertEquals(TipsActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(TipsActivity::class.java, intent).setup().get()
        assertTrue("the tape shows", Backend.idleUntil { texts(screen.window.decorView).containsAll(listOf("Alice", "今晚一起看星星吗")) })

        screen.binding.operateLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog() ?: error("no reply box")
        val input = find(dialog.window!!.decorView) { it.id == app.ui.R.id.etText } as EditText
        input.setText("好呀")
        find(dialog.window!!.decorView) { it is TextView && it.id == app.ui.R.id.tvSend }!!.performClick()

        // Replied: the backend has no further tape for me.
        assertTrue("the reply reached the backend", Backend.idleUntil { screen.isFinishing })
        val next = backend.server.actAs(me, "GET", "/paperTape/getPaperTape", mapOf("paperTapeId" to 0))["data"] as Map<*, *>
        assertEquals(0, ((next["paperTapeInfo"] as Map<*, *>)["paperTapeId"] as Number).toInt())
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
