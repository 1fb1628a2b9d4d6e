package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.ListBean
import com.effective.android.panel.PanelSwitchHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A paged list's body: a RecyclerView inside a SmartRefreshLayout, with an empty layout over it.
 * Pulling down, or tapping the empty layout, calls the reload block; reaching the end calls the
 * load-more block. bindList observes a page answer: it ends the refresh and load-more, marks the
 * end of the data when a page comes back empty, shows the empty layout while the items are empty
 * and hands the page (null on failure) to its block.
 */
class RefreshEmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The views inside the layout; list, recycler and rvList are the same RecyclerView. */
    class Content(val refreshLayout: SmartRefreshLayout, val recyclerView: RecyclerView, val hintText: TextView) {
        val list: RecyclerView get() = recyclerView
        val recycler: RecyclerView get() = recyclerView
        val rvList: RecyclerView get() = recyclerView
    }

    val content: Content
    val contentBinding: Content get() = content
    val viewBinding: Content get() = content
    val rv: RecyclerView get() = content.recyclerView

    /** The view shown while the list is empty: the hint text, or the layout set by setEmptyLayout. */
    var emptyView: View? = null
        private set

    private var onReload: (() -> Unit)? = null

    init {
        val recyclerView = RecyclerView(context)
        val refreshLayout = SmartRefreshLayout(context)
        refreshLayout.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        refreshLayout.setEnableLoadMore(false)
        val hintText = TextView(context).apply { gravity = Gravity.CENTER }
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content = Content(refreshLayout, recyclerView, hintText)
        putEmptyView(hintText)
    }

    private fun putEmptyView(view: View) {
        emptyView?.let { removeView(it) }
        view.visibility = GONE
        view.setOnClickListener { onReload?.invoke() }
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        emptyView = view
    }

    /** Inflates layoutRes as the empty layout and returns it. */
    fun setEmptyLayout(@LayoutRes layoutRes: Int): View {
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        putEmptyView(view)
        return view
    }

    /** Shows the empty layout now, with imageRes on its first ImageView (or as the whole layout). */
    fun showEmpty(imageRes: Int) {
        val view = emptyView
        val image = if (view is ImageView) view else view?.let { findImage(it) }
        if (image != null) image.setImageResource(imageRes)
        else putEmptyView(ImageView(context).apply { setImageResource(imageRes); scaleType = ImageView.ScaleType.CENTER })
        emptyView?.visibility = VISIBLE
    }

    private fun findImage(view: View): ImageView? {
        if (view is ImageView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) findImage(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    /** A touch on the list closes the keyboard or panel that helper shows. */
    fun setPanelSwitchHelper(helper: PanelSwitchHelper?) {
        content.recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) helper?.resetState()
            false
        }
    }

    fun setupRefresh() {
        content.refreshLayout.setEnableRefresh(true)
    }

    fun setupLoadMore() {
        content.refreshLayout.setEnableLoadMore(true)
    }

    fun setOnReload(block: () -> Unit) {
        onReload = block
        content.refreshLayout.setOnRefreshListener { block() }
    }

    fun setOnLoadMore(block: () -> Unit) {
        content.refreshLayout.setEnableLoadMore(true)
        content.refreshLayout.setOnLoadMoreListener { block() }
    }

    fun <T> bindList(owner: LifecycleOwner, result: LiveData<ApiResponse<T>>, items: List<*>, block: (T?) -> Unit) {
        result.observe(owner) { response ->
            val refreshLayout = content.refreshLayout
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            val page = (response.data as? ListBean<*>)?.list
            if (response.isSuccess) refreshLayout.setNoMoreData(page.isNullOrEmpty() && items.isNotEmpty())
            block(response.data)
            // After the owner has added the page's items, so the empty view shows only for an empty list.
            emptyView?.visibility = if (items.isEmpty()) VISIBLE else GONE
        }
    }

    fun <T> bindData(owner: LifecycleOwner, result: LiveData<ApiResponse<T>>, items: List<*>, block: (T?) -> Unit) =
        bindList(owner, result, items, block)

    fun <T> observePage(owner: LifecycleOwner, result: LiveData<ApiResponse<T>>, items: List<*>, block: (T?) -> Unit) =
        bindList(owner, result, items, block)

    fun <T> bindPaging(owner: LifecycleOwner, result: LiveData<ApiResponse<T>>, items: List<*>, block: (T?) -> Unit) =
        bindList(owner, result, items, block)

    fun <T> loadData(owner: LifecycleOwner, result: LiveData<ApiResponse<T>>, items: List<*>, block: (T?) -> Unit) =
        bindList(owner, result, items, block)

    fun <T> observeList(owner: LifecycleOwner, result: LiveData<ApiResponse<T>>, items: List<*>, block: (T?) -> Unit) =
        bindList(owner, result, items, block)

    fun <T> observe(owner: LifecycleOwner, result: LiveData<ApiResponse<T>>, items: List<*>, block: (T?) -> Unit) =
        bindList(owner, result, items, block)
}
