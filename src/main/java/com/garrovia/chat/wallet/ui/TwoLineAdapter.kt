/*
 * Holds its own list of (title, detail) pairs, which submit replaces wholesale, and binds them
 * into the platform layout android.R.layout.simple_list_item_2. Callers map their data to pairs.
 * To turn a clicked position back into an item, a caller must keep its own list in the same order.
 */
package com.garrovia.chat.wallet.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain list of two-line rows (a title and a detail line) for the wallet's list pages; a tap
 * hands over the row's position.
 */
class TwoLineAdapter(private val onClick: (Int) -> Unit = {}) :
    RecyclerView.Adapter<TwoLineAdapter.Holder>() {

    private val rows = mutableListOf<Pair<String, String>>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<Pair<String, String>>) {
        // Each submit replaces every row and redraws the whole list, with no diffing.
        rows.clear()
        rows.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = rows[position].first
        holder.detail.text = rows[position].second
        // bindingAdapterPosition is read at tap time, so it is current even if rows moved after
        // binding. It can be NO_POSITION (-1), which a caller using getOrNull turns into no
        // action.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = rows.size
}
