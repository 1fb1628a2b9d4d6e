// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a full-screen image
// viewer. Its pages (one per url, filled by the XPopupImageLoader) sit in a ViewPager under the
// subclass's own layout (customView), with a "n/total" indicator; tapping a page closes it.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Builds one page per url from a plain FrameLayout holding an ImageView and a hidden ProgressBar,
 * and lays the subclass layout over the pager. Unlike XPopup's viewer, a page cannot be dragged
 * down to close.
 */
open class ImageViewerPopupView(context: Context) : BasePopupView(context) {
    protected var imageLoader: XPopupImageLoader? = null
    protected var srcViewUpdateListener: OnSrcViewUpdateListener? = null
    protected var srcView: ImageView? = null
    /** The subclass's layout (getImplLayoutId), laid over the pages. */
    protected lateinit var customView: View
    protected var bgColor: Int = Color.rgb(32, 36, 46)

    protected val urls = ArrayList<Any>()
    protected var position = 0
    private var showIndicator = true
    private var showSaveButton = true
    private var pager: ViewPager? = null
    private var indicator: TextView? = null

    fun setImageUrls(urls: List<Any>): ImageViewerPopupView {
        this.urls.clear()
        this.urls.addAll(urls)
        pager?.adapter?.notifyDataSetChanged()
        return this
    }

    /** The view the images open from, and the page to start on. */
    fun setSrcView(srcView: ImageView?, position: Int): ImageViewerPopupView {
        this.srcView = srcView
        this.position = position
        return this
    }

    fun updateSrcView(srcView: ImageView?) {
        this.srcView = srcView
    }

    fun setSrcViewUpdateListener(listener: OnSrcViewUpdateListener?): ImageViewerPopupView {
        srcViewUpdateListener = listener
        return this
    }

    fun setXPopupImageLoader(imageLoader: XPopupImageLoader?): ImageViewerPopupView {
        this.imageLoader = imageLoader
        return this
    }

    fun isShowIndicator(isShow: Boolean): ImageViewerPopupView {
        showIndicator = isShow
        return this
    }

    /** Stored only: this stand-in has no save button. */
    fun isShowSaveButton(isShow: Boolean): ImageViewerPopupView {
        showSaveButton = isShow
        return this
    }

    override fun getShadowBgColor(): Int = bgColor

    override fun initPopupContent() {
        val content = FrameLayout(context)
        val pager = ViewPager(context)
        content.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        val indicator = TextView(context).apply { setTextColor(Color.WHITE) }
        content.addView(indicator, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply {
            bottomMargin = (30 * resources.displayMetrics.density).toInt()
        })
        if (getImplLayoutId() != 0) {
            customView = LayoutInflater.from(context).inflate(getImplLayoutId(), content, false)
            content.addView(customView)
        }
        addView(content, LayoutParams(MATCH, MATCH))
        popupImplView = content
        popupContentView = content
        this.pager = pager
        this.indicator = indicator
        pager.adapter = PhotoAdapter()
        pager.currentItem = position
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(i: Int) {
                position = i
                showPagerIndicator()
                srcViewUpdateListener?.onSrcViewUpdate(this@ImageViewerPopupView, i)
            }
        })
        showPagerIndicator()
    }

    private fun showPagerIndicator() {
        indicator?.text = "${position + 1}/${urls.size}"
        indicator?.visibility = if (showIndicator && urls.size > 1) View.VISIBLE else View.GONE
    }

    /** Scales in from the centre of srcView when there is one. */
    override fun doShowAnimation() {
        val content = popupContentView
        val src = srcView
        // Only the pivot changes here, so the content just scales about srcView's centre, whereas
        // XPopup grows the image out of srcView's on-screen bounds.
        if (content != null && src != null && src.isAttachedToWindow) {
            val srcAt = IntArray(2).also { src.getLocationOnScreen(it) }
            val rootAt = IntArray(2).also { getLocationOnScreen(it) }
            content.pivotX = (srcAt[0] - rootAt[0] + src.width / 2).toFloat()
            content.pivotY = (srcAt[1] - rootAt[1] + src.height / 2).toFloat()
        }
        super.doShowAnimation()
    }

    private inner class PhotoAdapter : PagerAdapter() {
        override fun getCount(): Int = urls.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FrameLayout(container.context)
            // This is a plain ImageView, not XPopup's zoomable PhotoView, so loaders get no
            // pinch-zoom on the snapshot.
            val snapshot = ImageView(container.context)
            page.addView(snapshot, FrameLayout.LayoutParams(MATCH, MATCH))
            val progressBar = ProgressBar(container.context).apply { visibility = View.GONE }
            page.addView(progressBar, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
            val loaded = imageLoader?.loadImage(position, urls[position], this@ImageViewerPopupView, snapshot, progressBar)
            if (loaded != null && loaded.parent == null) page.addView(loaded, 1, FrameLayout.LayoutParams(MATCH, MATCH))
            page.setOnClickListener { dismiss() }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
