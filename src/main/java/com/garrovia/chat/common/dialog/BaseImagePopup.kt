package com.garrovia.chat.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Full-screen viewer of a list of image urls over a black background; the subclass lays its own
 * layout on top and may name a text view for the "n/total" page text.
 */
abstract class BaseImagePopup(context: Context) : ImageViewerPopupView(context) {

    /** The text view that shows "n/total", or null when the subclass shows none. */
    open fun getPagerView(): TextView? = null

    /** Shows the page text of the current page; hidden when there is only one page. */
    fun setupPager() {
        bgColor = Color.BLACK
        val pager = getPagerView() ?: return
        pager.text = "${position + 1}/${urls.size}"
        pager.visibility = if (urls.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * Opens imageList at imagePosition from imageView. Paging moves the view the popup closes onto
     * to the matching cell of rvPhoto (its imageViewId child, or the cell itself).
     */
    fun bindImages(
        imageView: ImageView,
        rvPhoto: RecyclerView?,
        imageViewId: Int?,
        imagePosition: Int,
        imageList: List<String>
    ) {
        setSrcView(imageView, imagePosition)
        setImageUrls(imageList)
        isShowIndicator(false)
        isShowSaveButton(false)
        setSrcViewUpdateListener { popupView, position ->
            setupPager()
            val cell = rvPhoto?.layoutManager?.findViewByPosition(position) ?: return@setSrcViewUpdateListener
            val image = if (imageViewId != null) cell.findViewById<ImageView>(imageViewId) else cell as? ImageView
            if (image != null) popupView.updateSrcView(image)
        }
        setXPopupImageLoader(object : XPopupImageLoader {
            override fun loadImage(
                position: Int,
                uri: Any,
                popupView: ImageViewerPopupView,
                snapshotView: ImageView,
                progressBar: ProgressBar
            ): View? {
                ImageLoader.load(snapshotView, uri.toString())
                return null
            }
        })
    }
}
