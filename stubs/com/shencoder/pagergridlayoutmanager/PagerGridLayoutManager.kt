// Stand-in for PagerGridLayoutManager (com.shencoder.pagergridlayoutmanager), which no registry here
// serves: lays items out in horizontal pages of rows x columns (each page filled top to bottom, then
// left to right), settles on whole pages after a scroll, and reports page count and page changes.
package com.shencoder.pagergridlayoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Every layout and scroll works from one horizontal scrollOffset: onLayoutChildren and
 * scrollHorizontallyBy clamp it to between 0 and the last page's start, then fill scraps all
 * children and re-adds only the cells that overlap the visible page area. When scrolling goes
 * idle, the offset is rounded to the nearest page and smooth-scrolled there. That page is only
 * reported as selected once a later idle state finds no distance left. updatePages and selectPage
 * tell the listener only when the page count or index actually changes.
 */
class PagerGridLayoutManager(private val rows: Int, private val columns: Int) : RecyclerView.LayoutManager() {

    interface PagerChangedListener {
        /** Called when the number of pages changes; 0 means no items. */
        fun onPagerCountChanged(pagerCount: Int)

        /** Called when another page is selected; an index is -1 while there are no items. */
        fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int)
    }

    private var listener: PagerChangedListener? = null
    private var maxScrollOnFlingDuration = 200
    private var scrollOffset = 0
    private var pagerCount = 0
    private var pagerIndex = NO_ITEM
    private var recyclerView: RecyclerView? = null

    private val pageSize get() = (rows * columns).coerceAtLeast(1)
    private val pageWidth get() = width - paddingLeft - paddingRight
    private val pageHeight get() = height - paddingTop - paddingBottom

    fun setPagerChangedListener(listener: PagerChangedListener?) {
        this.listener = listener
    }

    /** Longest time, in ms, the settle scroll to a page may take. */
    fun setMaxScrollOnFlingDuration(maxScrollOnFlingDuration: Int) {
        this.maxScrollOnFlingDuration = maxScrollOnFlingDuration.coerceAtLeast(1)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun canScrollHorizontally(): Boolean = true

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        recyclerView = null
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val count = state.itemCount
        if (count == 0) {
            removeAndRecycleAllViews(recycler)
            scrollOffset = 0
            updatePages(0)
            return
        }
        val pages = (count + pageSize - 1) / pageSize
        scrollOffset = scrollOffset.coerceIn(0, maxOffset(pages))
        fill(recycler, count)
        updatePages(pages)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val count = state.itemCount
        if (count == 0 || pageWidth <= 0) return 0
        val pages = (count + pageSize - 1) / pageSize
        val target = (scrollOffset + dx).coerceIn(0, maxOffset(pages))
        val consumed = target - scrollOffset
        scrollOffset = target
        fill(recycler, count)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        scrollOffset = (position / pageSize) * pageWidth.coerceAtLeast(0)
        requestLayout()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != RecyclerView.SCROLL_STATE_IDLE || pageWidth <= 0) return
        val page = (scrollOffset.toFloat() / pageWidth).roundToInt()
        val dx = page * pageWidth - scrollOffset
        if (dx != 0) {
            val duration = (abs(dx) * 400 / pageWidth).coerceIn(1, maxScrollOnFlingDuration)
            recyclerView?.smoothScrollBy(dx, 0, null, duration)
        } else {
            selectPage(page)
        }
    }

    private fun maxOffset(pages: Int) = ((pages - 1).coerceAtLeast(0)) * pageWidth.coerceAtLeast(0)

    private fun fill(recycler: RecyclerView.Recycler, count: Int) {
        detachAndScrapAttachedViews(recycler)
        val cellWidth = pageWidth / columns.coerceAtLeast(1)
        val cellHeight = pageHeight / rows.coerceAtLeast(1)
        for (position in 0 until count) {
            val page = position / pageSize
            val indexInPage = position % pageSize
            val left = paddingLeft + page * pageWidth + (indexInPage / rows) * cellWidth - scrollOffset
            if (left + cellWidth <= paddingLeft || left >= paddingLeft + pageWidth) continue
            val top = paddingTop + (indexInPage % rows) * cellHeight
            val child: View = recycler.getViewForPosition(position)
            addView(child)
            child.measure(
                View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight)
        }
    }

    private fun updatePages(pages: Int) {
        if (pages != pagerCount) {
            pagerCount = pages
            listener?.onPagerCountChanged(pages)
        }
        val page = if (pages == 0 || pageWidth <= 0) (if (pages == 0) NO_ITEM else 0)
        else (scrollOffset.toFloat() / pageWidth).roundToInt().coerceIn(0, pages - 1)
        selectPage(page)
    }

    private fun selectPage(page: Int) {
        if (page == pagerIndex) return
        val previous = pagerIndex
        pagerIndex = page
        listener?.onPagerIndexSelected(previous, page)
    }

    companion object {
        const val NO_ITEM = -1
    }
}
