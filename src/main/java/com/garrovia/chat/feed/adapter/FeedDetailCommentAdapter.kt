package com.garrovia.chat.feed.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp2px
import com.garrovia.chat.common.net.entity.FeedComment

/**
 * The comments under a moment, one row each, with its author, its text and, for a reply, whom it
 * answers. Tapping a row hands its position to onReplyClick, then to the item-click listener.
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
        val comment = comments[position]
        // The author's name, then whom a reply answers, then the text.
        holder.textView.text = if (comment.fatherNickname.isNullOrEmpty()) "${comment.nickname}：${comment.content}"
            else "${comment.nickname} 回复 ${comment.fatherNickname}：${comment.content}"
        holder.textView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onReplyClick(pos)
                onItemClick?.invoke(pos)
            }
        }
    }

    override fun getItemCount(): Int = comments.size
}
