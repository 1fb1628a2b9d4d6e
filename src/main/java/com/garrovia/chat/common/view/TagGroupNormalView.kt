/*
 * Shows plain strings as tags that wrap into rows and reports each tap through a callback. The tag
 * type passed with the data decides whether the tapped tag is highlighted: only type 1 does this.
 * Selection works the same way as a single index kept on the view and updated by the adapter.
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
import app.binding.BLTextOnlyBinding
import res.R

class TagGroupNormalView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    val list = mutableListOf<String>()
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { NormalAdapter() }
    var tagItemAction: ((String) -> Unit)? = null
    // Only the value 1 turns on the selected highlight. It is set each time setTagsWithType runs.
    var curTagType = 0

    inner class NormalAdapter : RecyclerView.Adapter<NormalViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
            return NormalViewHolder(BLTextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
            val s = list[position]
            holder.binding.subLabel.text = s
            // For any other type, the bind leaves isSelected and the text color as they were on
            // the recycled view.
            if (curTagType == 1) {
                if (selectedIndex == position) {
                    holder.binding.subLabel.isSelected = true
                    holder.binding.subLabel.setTextColor(holder.binding.subLabel.context.getColor(R.color.tag_text_selected))
                } else {
                    holder.binding.subLabel.isSelected = false
                    holder.binding.subLabel.setTextColor(holder.binding.subLabel.context.getColor(R.color.tag_text_normal))
                }
            }

            holder.binding.subLabel.setOnClickListener {
                tagItemAction?.invoke(s)
                // This runs for every type, so selectedIndex follows taps even when nothing is
                // highlighted. For example, if type 1 is set later, the tag tapped last shows as
                // selected.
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

    var selectedIndex = -1

    init {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager = flexboxLayoutManager
        adapter = mAdapter
    }

    // A call that omits tagType switches off the highlight, and selectedIndex keeps its old value
    // across refills.
    fun setTagsWithType(l: List<String>, tagType: Int = 0) {
        curTagType = tagType
        list.clear()
        list.addAll(l)
        adapter?.notifyDataSetChanged()
    }

    inner class NormalViewHolder(val binding: BLTextOnlyBinding) : ViewHolder(binding.root)
}
