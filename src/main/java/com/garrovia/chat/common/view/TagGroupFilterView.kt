/*
 * Shows a list of cities as tappable tags that wrap into rows, with at most one tag highlighted.
 * The view owns the data list and the selected position, and its inner adapter reads both on every
 * bind. A tap first reports the city to the callback and then moves the highlight. Callers either
 * replace the list through setTags or move the highlight through updateSelection.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garrovia.chat.common.extension.setDrawableStart
import com.garrovia.chat.common.net.entity.HotCityBean
import app.binding.BLTextOnlyBinding
import res.R

class TagGroupFilterView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    // Backing data read directly by the adapter; change it through setTags so the adapter is told
    // to rebind.
    val list = mutableListOf<HotCityBean>()
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { FilterAdapter() }
    var tagItemAction: ((bean: HotCityBean) -> Unit)? = null

    inner class FilterAdapter : RecyclerView.Adapter<FilterViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            return FilterViewHolder(BLTextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            val bean = list[position]
            holder.binding.subLabel.text = bean.city
            // The tag whose position equals selectedIndex gets the selected state and color, and
            // every other tag is reset, so recycled views never keep a stale highlight.
            if (selectedIndex == position) {
                holder.binding.subLabel.isSelected = true
                holder.binding.subLabel.setTextColor(holder.binding.subLabel.context.getColor(R.color.tag_text_selected))
            } else {
                holder.binding.subLabel.isSelected = false
                holder.binding.subLabel.setTextColor(holder.binding.subLabel.context.getColor(R.color.tag_text_normal))
            }

            // Only a value of exactly 1 adds the start icon, and passing 0 clears any icon left by
            // a previous bind.
            if (bean.isLocal == 1) {
                holder.binding.subLabel.setDrawableStart(R.drawable.ic_tag_local)
            } else {
                holder.binding.subLabel.setDrawableStart(0)
            }
            // The callback runs before selectItem, so while it runs, selectedIndex still holds the
            // previous position.
            holder.binding.subLabel.setOnClickListener {
                tagItemAction?.invoke(bean)
                selectItem(position)
            }
        }

        /** Moves the selection to [position], refreshing only the old and new items. */
        fun selectItem(position: Int) {
            if (position != selectedIndex) {
                val oldIndex = selectedIndex
                selectedIndex = position
                notifyItemChanged(oldIndex)
                notifyItemChanged(selectedIndex)
            }
        }
    }

    // Holds -1 when nothing is selected. It is a property of the outer view, shared by every
    // holder the adapter binds.
    var selectedIndex = -1

    init {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager = flexboxLayoutManager
        adapter = mAdapter
    }

    // Unlike selectItem, this rebinds every tag and accepts any index, including -1 to clear the
    // highlight.
    fun updateSelection(index: Int) {
        this.selectedIndex = index
        adapter?.notifyDataSetChanged()
    }

    // selectedIndex is left unchanged, so after a refill the highlight lands on whatever tag now
    // sits at the old position.
    fun setTags(l: List<HotCityBean>) {
        list.clear()
        list.addAll(l)
        adapter?.notifyDataSetChanged()
    }

    inner class FilterViewHolder(val binding: BLTextOnlyBinding) : ViewHolder(binding.root)

}
