package com.garrovia.chat.feed.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.image.ImageOptions
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.garrovia.chat.common.net.entity.Pic
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * The full-screen viewer of a moment's (or a love card's) pictures: the subclass lays its own
 * layout over the pages and names the text view that shows the page ("n/total"). Paging through a
 * grid moves the view the popup closes back onto to the grid's matching cell.
 */
abstract class BaseFeedImagePopup(context: Context) : ImageViewerPopupView(context) {

    private var dismissCallback: (() -> Unit)? = null

    /** Called by the subclass when the popup has been dismissed. */
    val onDismissCallback: (() -> Unit)? get() = dismissCallback

    fun setOnDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /** The page now shown, counted from the first picture. */
    val realPosition: Int get() = position

    /** The text view that shows "n/total", or null when the subclass shows none. */
    open fun getPagerView(): TextView? = null

    /** Black background and the page text of the first page. */
    fun setupViews() {
        bgColor = Color.BLACK
        resetPlayerState()
    }

    /** Shows the page text for the current page; hidden when there is only one page. */
    fun resetPlayerState() {
        val pager = getPagerView() ?: return
        pager.text = "${position + 1}/${urls.size}"
        pager.visibility = if (urls.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * After paging to position, the popup closes onto the grid cell of that picture: the view
     * imageViewId inside the cell, or the cell itself.
     */
    fun refreshSrcView(
        popupView: ImageViewerPopupView,
        position: Int,
        rvPhoto: RecyclerView?,
        @IdRes imageViewId: Int?,
        list: List<Any>
    ) {
        if (rvPhoto == null || position !in list.indices) return
        val cell = rvPhoto.layoutManager?.findViewByPosition(position) ?: return
        val image = if (imageViewId != null) cell.findViewById<ImageView>(imageViewId) else cell as? ImageView
        if (image != null) popupView.updateSrcView(image)
    }

    /** Opens the pictures at imagePosition, each loaded with options. */
    fun handlePhotoClick(
        imageView: ImageView,
        rvPhoto: RecyclerView?,
        @IdRes imageViewId: Int?,
        imagePosition: Int,
        list: List<Pic>,
        options: ImageOptions
    ) {
        setSrcView(imageView, imagePosition)
        setImageUrls(list)
        if (list.size > 1) {
            setSrcViewUpdateListener { popupView, position ->
                resetPlayerState()
                refreshSrcView(popupView, position, rvPhoto, imageViewId, list)
            }
        }
        isShowIndicator(false)
        isShowSaveButton(false)
        setXPopupImageLoader(object : XPopupImageLoader {
            override fun loadImage(
                position: Int,
                uri: Any,
                popupView: ImageViewerPopupView,
                snapshotView: ImageView,
                progressBar: ProgressBar
            ): View? {
                ImageLoader.loadWithOptions(snapshotView, (uri as? Pic)?.url ?: uri.toString(), options)
                return null
            }
        })
    }

    /** Shows content in the (folding) text view; the layout holding it hides when there is none. */
    fun setExpandableContent(layout: View, textView: TextView, content: String?) {
        layout.visibility = if (content.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (textView is ExpandableTextView) textView.setContent(content ?: "") else textView.text = content
    }

    fun initFoldText(layout: View, textView: TextView, content: String?) =
        setExpandableContent(layout, textView, content)
}
