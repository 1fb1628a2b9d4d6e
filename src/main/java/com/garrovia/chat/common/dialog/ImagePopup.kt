/*
 * Displays images full screen on top of `BaseImagePopup`, with a page label, a close button and an
 * optional button that opens a user's detail page. The companion factories build the popup, hand
 * over the images through `bindImages` and then show it through XPopup. `onCreate` binds the
 * views, sets up the pager, moves the page label below the status bar and wires the buttons.
 * `onDestroy` clears `binding`. Both the `uid` setter and `onCreate` call `updateVisibility`, so
 * `uid` can be assigned before or after the views exist.
 */
package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ImagePopupBinding
import com.lxj.xpopup.XPopup
import res.R
import app.ui.statusBarHeight
import app.ui.setClickListener
import app.user.ActivityStackManager
import app.user.UserManager

class ImagePopup(context: Context) : BaseImagePopup(context) {

    companion object {

        fun createAndShow(
            context: Context,
            imageView: ImageView,
            rvPhoto: RecyclerView? = null,
            imagePosition: Int = 0,
            imageList: List<String>,
            imageViewId: Int? = null
        ): ImagePopup {
            val popup = ImagePopup(context)

            // The images are handed to the popup before it is shown.
            popup.bindImages(imageView, rvPhoto, imageViewId, imagePosition, imageList)

            // With destroy-on-dismiss enabled, `onDestroy` runs after dismissal, so each showing
            // uses a new popup instance.
            XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .isLightNavigationBar(true)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()

            return popup
        }

        /** The companion itself, for callers that reach it as ImagePopup.factory. */
        val factory get() = this

        fun show(context: Context, imageView: ImageView, url: String): ImagePopup =
            createForUrl(context, imageView, url)

        // 简化版：单张图片
        fun createForUrl(
            context: Context,
            imageView: ImageView,
            url: String
        ): ImagePopup {
            // A single URL becomes a one-element list at position 0, with no RecyclerView and no
            // view id.
            return createAndShow(
                context = context,
                imageView = imageView,
                imageList = listOf(url)
            )
        }
    }

    /**
     * Before `onCreate`, `binding` is null and the visibility update does nothing. `onCreate`
     * repeats it once the views exist.
     */
    var uid: String? = null
        set(value) {
            field = value
            updateVisibility()
        }

    internal var binding: ImagePopupBinding? = null

    /** The user-card button is only shown for images of another user. */
    private fun updateVisibility() {
        // The button is hidden when `uid` is null or equals the signed-in user's id.
        if (uid != null && uid != UserManager.instance.userId) {
            binding?.ivProfile?.visibility = View.VISIBLE
        } else {
            binding?.ivProfile?.visibility = View.GONE
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = ImagePopupBinding.bind(customView)
        setupPager()
        binding?.tvPager?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // A top margin equal to the status bar height keeps the page label from sitting under
            // the status bar.
            layoutParams.setMargins(0, context.statusBarHeight(), 0, 0)
            it.layoutParams = layoutParams
        }
        updateVisibility()

        binding?.ivProfile?.let {
            // Opens the detail page only when `uid` is set and `ActivityStackManager` reports a
            // current activity.
            it.setClickListener { _ ->
                if (uid != null) {
                    ActivityStackManager.instance.currentActivity?.let { activity ->
                        UserManager.openUserDetail(uid!!)
                    }
                }
            }
        }

        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the `uid` setter and `getPagerView` find no views.
        binding = null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.image_popup
    }

    /**
     * Gives the base class the page label. It is null before `onCreate` and after `onDestroy`.
     */
    override fun getPagerView(): TextView? {
        return binding?.tvPager
    }
}
