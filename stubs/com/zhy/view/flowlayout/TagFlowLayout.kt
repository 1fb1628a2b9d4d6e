// Stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout), which no registry here serves:
// a FlowLayout filled from a TagAdapter, starting with the adapter's selected list; a tap toggles
// the tag's selection and is reported.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    fun interface OnSelectListener {
        fun onSelected(selectPosSet: Set<Int>)
    }

    private val selected = LinkedHashSet<Int>()
    private var onTagClickListener: OnTagClickListener? = null
    private var onSelectListener: OnSelectListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field?.onDataChanged = null
            field = value
            selected.clear()
            value?.let { selected.addAll(it.preCheckedList) }
            value?.onDataChanged = { showTags() }
            showTags()
        }

    /** Positions of the tags now selected. */
    val selectedList: Set<Int> get() = HashSet(selected)

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        onTagClickListener = listener
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        onSelectListener = listener
    }

    private fun showTags() {
        removeAllViews()
        val tagAdapter = adapter ?: return
        selected.retainAll { it < tagAdapter.getCount() }
        for (position in 0 until tagAdapter.getCount()) {
            val view = tagView(tagAdapter, position)
            view.isSelected = position in selected
            view.setOnClickListener { onTagTapped(it, position) }
            addView(view)
        }
    }

    private fun <T> tagView(tagAdapter: TagAdapter<T>, position: Int): View =
        tagAdapter.getView(this, position, tagAdapter.getItem(position))

    /**
     * A tap always toggles the tag with no limit; the library's TagFlowLayout reads max_select
     * from attrs to cap the selection or make it single choice, and that attribute is not read
     * here.
     */
    private fun onTagTapped(view: View, position: Int) {
        if (!selected.remove(position)) selected.add(position)
        view.isSelected = position in selected
        onSelectListener?.onSelected(HashSet(selected))
        onTagClickListener?.onTagClick(view, position, this)
    }
}
