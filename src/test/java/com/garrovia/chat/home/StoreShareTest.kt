package com.garrovia.chat.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.route.MessageRoutes
import app.route.Router
import com.example.chatapp.R
import com.garrovia.chat.common.net.entity.StoreSendBean
import com.garrovia.chat.home.ui.storeshare.view.StoreShareActivity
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

/** H15: sending a shop item to a contact (/store/share), on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreShareTest {
    @get:Rule
    val backend = Backend()
    private lateinit var me: String

    @Before
    fun signIn() {
        me = backend.signIn(nickname = "tester", sex = 1)
    }

    /** H15: /store/share with the item in INFO_KEY; picking a follow and confirming hands the item over and closes the screen. */
    @Test
    fun sendShopItemToFollow() {
        val alice = backend.server.addUser("Alice", 2, "1998-01-01")
        backend.server.actAs(me, "POST", "/follow", mapOf("uid" to alice, "action" to 1))
        val item = backend.server.addProduct(me, "彩色昵称")

        Router.navigateWithParcelable(MessageRoutes.storeSharePath, StoreSendBean(id = item.toString(), name = "彩色昵称", num = 1))
        val intent = Backend.nextStarted() ?: error("nothing started")
        assertEquals(StoreShareActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(StoreShareActivity::class.java, intent).setup().get()
        screen.binding.vp.currentItem = 2 // 关注
        var row: View? = null
        assertTrue("Alice is listed", Backend.idleUntil {
            row = find(screen.window.decorView) { it is TextView && it.text.toString() == "Alice" && it.isShown }
            row != null
        })
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_tv).performClick()

        assertTrue("the screen closes once sent", Backend.idleUntil { screen.isFinishing })
        assertEquals(mapOf("彩色昵称" to 1), backend.server.productsOf(alice))
        assertEquals(emptyMap<String, Int>(), backend.server.productsOf(me))
    }

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }
}
