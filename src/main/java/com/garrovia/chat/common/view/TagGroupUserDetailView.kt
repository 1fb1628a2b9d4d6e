/*
 * Shows strings as tags that wrap into rows, each followed by a divider except the last. The
 * listeners that get installed depend on which callbacks are set. With selectAction, taps toggle
 * up to five tags held in the shared selectSet. With homeIdAction, only the first tag forwards
 * clicks and long clicks. Set the callbacks before the data is bound, because the listeners are
 * chosen inside onBindViewHolder.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.garrovia.chat.common.util.AppToast
import databinding.BLTextLineBinding

class TagGroupUserDetailView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    val list = mutableListOf<String>()
    // Keeps selections in the order they were tapped, keyed by string, so duplicate labels share
    // one selection state. The same instance is passed to selectAction on every change.
    val selectSet = linkedSetOf<String>()
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { UserDetailAdapter() }
    var selectAction: ((selectSet: LinkedHashSet<String>) -> Unit)? = null
    var homeIdAction: ((str: String) -> Unit)? = null

    inner class UserDetailAdapter : RecyclerView.Adapter<UserDetailViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDetailViewHolder {
            return UserDetailViewHolder(BLTextLineBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: UserDetailViewHolder, position: Int) {
            val s = list[position]
            holder.binding.label.text = s
            if (selectAction != null) {
                holder.binding.label.isSelected = selectSet.contains(s)
                holder.binding.label.setOnClickListener {
                    // A tag can always be deselected, but it can be selected only while fewer than
                    // 5 are chosen. For example, with 5 selected, tapping an unselected tag only
                    // shows a toast, and tapping a selected one brings the count down to 4.
                    if (it.isSelected || selectSet.size < 5) {
                        // The view's own selected state flips first, and the set is updated to
                        // match it.
                        it.isSelected = !it.isSelected
                        if (it.isSelected) {
                            selectSet.add(s)
                        } else {
                            selectSet.remove(s)
                        }
                        selectAction?.invoke(selectSet)
                    } else {
                        AppToast.show("最多选择五项")
                    }
                }
            }
            if (homeIdAction != null) {
                // When both callbacks are set, this listener replaces the selection listener on
                // the first tag.
                if (position == 0) {
                    holder.binding.label.setOnClickListener {
                        homeIdAction?.invoke(s)
                    }
                    holder.binding.label.setOnLongClickListener {
                        homeIdAction?.invoke(s)
                        true
                    }
                } else {
                    // The selection listener is kept when selectAction exists, so only the home
                    // listeners are cleared from recycled views.
                    if (selectAction == null) holder.binding.label.setOnClickListener(null)
                    holder.binding.label.setOnLongClickListener(null)
                }
            }

            // Hides the divider only after the last tag.
            holder.binding.vLine.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        }
    }

    init {
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager = flexboxLayoutManager
        adapter = mAdapter
    }

    fun addTags(list: List<String>) {
        this.list.addAll(list)
        // A full refresh is needed because the tag that used to be last must show its divider
        // again.
        mAdapter.notifyDataSetChanged()
    }

    // selectSet is not cleared, so strings that were selected before show as selected again if
    // they appear in the new list.
    fun setTags(l: List<String>) {
        list.clear()
        list.addAll(l)
        adapter?.notifyDataSetChanged()
    }

    inner class UserDetailViewHolder(val binding: BLTextLineBinding) : ViewHolder(binding.root)
}
