package com.garrovia.chat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A list page's body: the list inside a refresh layout, and an empty/failed view over it.
 * updateState shows the empty view while the list has no rows (or no adapter, i.e. the load
 * failed); a tap on the empty view asks for a reload through onReload.
 */
class ListStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The views inside the layout. */
    class Content(
        val refreshLayout: SmartRefreshLayout,
        val recyclerView: RecyclerView,
        val emptyTv: TextView
    )

    val contentBinding: Content

    var onReload: (() -> Unit)? = null

    init {
        val recyclerView = RecyclerView(context)
        val refreshLayout = SmartRefreshLayout(context)
        refreshLayout.addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val emptyTv = TextView(context).apply {
            gravity = Gravity.CENTER
            visibility = GONE
            setOnClickListener { onReload?.invoke() }
        }
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        contentBinding = Content(refreshLayout, recyclerView, emptyTv)
    }

    fun updateState(adapter: RecyclerView.Adapter<*>?) {
        contentBinding.emptyTv.visibility = if (adapter == null || adapter.itemCount == 0) VISIBLE else GONE
    }
}
