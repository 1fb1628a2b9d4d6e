package com.garrovia.chat.feed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.route.LifeRoutes
import com.alibaba.android.arouter.launcher.ARouter
import app.domain.AppPrefs
import com.garrovia.chat.common.widget.EditTitleBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.io.File

/** The moments feed (issue 9), from the main screen's moments tab, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var me: String

    @Before
    fun signIn() {
        AppPrefs.setAgreeProtocol(true)
        me = backend.signIn("me")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun publishMomentWithTwoPhotos() {
        val home = openMomentsTab()
        click(home.window.decorView, "发布")
        click(latestDialog(), "从相册选择")
        val gallery = Backend.nextStarted()!!
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(photo("a.png"), photo("b.png"))))
        val post = Robolectric.buildActivity(LifePostActivity::class.java, Backend.nextStarted()).setup().get()
        val text = find<android.widget.EditText>(post.window.decorView)!!
        text.setText("周末爬山")
        val publish = (find<EditTitleBar>(post.window.decorView)!!).getChildAt(1)
        assertTrue(publish.isEnabled)
        publish.performClick()
        assertTrue(Backend.idleUntil { post.isFinishing })
        assertEquals("发布成功 等待审核", ShadowToast.getTextOfLatestToast())
        val posted = moments(me, "/feed/mylist").single()
        assertEquals("周末爬山", posted["content"])
        assertEquals(2, (posted["pic"] as List<*>).size)
    }

    // ---- helpers ----

    @Suppress("UNCHECKED_CAST")
    private fun moments(uid: String, path: String, params: Map<String, Any?> = emptyMap()): List<Map<String, Any?>> =
        ((backend.server.actAs(uid, "GET", path, params)["data"] as Map<String, Any?>)["list"] as List<Map<String, Any?>>)

    /** The moments tab (/life/home) as the main screen makes it, from its route. */
    private fun openMomentsTab(): FragmentActivity {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build(LifeRoutes.lifeHomePath).navigation() as Fragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        Backend.idleUntil { texts(home.window.decorView).contains("发布") }
        return home
    }

    private fun photo(name: String): LocalMedia {
        val file = File(app.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return LocalMedia().apply { path = file.path; realPath = file.path; fileName = name; mimeType = "image/png" }
    }

    private fun latestDialog(): View = (ShadowDialog.getLatestDialog() as Dialog).window!!.decorView

    private fun click(root: View, text: String) {
        Backend.idleUntil { findText(root, text) != null }
        val view = findText(root, text) ?: error("no \"$text\" in ${texts(root)}")
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private inline fun <reified T : View> find(view: View): T? = all(view).filterIsInstance<T>().firstOrNull()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

