package com.garrovia.chat.feed.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp2px
import com.garrovia.chat.common.net.entity.FeedComment

/**
 * The comments under a moment, one row each. Tapping a row hands its position to onReplyClick;
 * a long press hands it to the item-click listener.
 */
class FeedDetailCommentAdapter(
    private val comments: List<FeedComment>,
    private val onReplyClick: (position: Int) -> Unit
) : RecyclerView.Adapter<FeedDetailCommentAdapter.CommentHolder>() {

    private var onItemClick: ((position: Int) -> Unit)? = null

    fun setOnItemClick(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    class CommentHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(dp2px(16), dp2px(8), dp2px(16), dp2px(8))
        }
        return CommentHolder(textView)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.textView.text = comments[position].nickname
        holder.textView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onReplyClick(pos)
            }
        }
        holder.textView.setOnLongClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.invoke(pos)
            pos != RecyclerView.NO_POSITION
        }
    }

    override fun getItemCount(): Int = comments.size
}
