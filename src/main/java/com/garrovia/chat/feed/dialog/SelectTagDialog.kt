/*
 * Shows a bottom sheet of feed topics that the sheet loads itself when it is created. The load
 * coroutine fills the shared topics list, and the inner adapter reads that list for its count and
 * its rows. A tap on a row hands that topic to onSelect and then closes the sheet. Callers open it
 * through the companion's show, which wraps a new instance in an XPopup builder.
 */
package com.garrovia.chat.feed.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.dp2px
import com.garrovia.chat.common.net.entity.FeedTopic
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import feed2.LifeRepo
import kotlinx.coroutines.launch

/**
 * The publisher's topic picker: lists the topics a moment can be posted under; picking one hands
 * it to onSelect and closes the picker.
 */
class SelectTagDialog(context: Context, private val onSelect: (FeedTopic) -> Unit) : BottomPopupView(context) {

    /**
     * This is the adapter's only data; it stays empty until the load in onCreate returns, so the
     * list shows no rows until then.
     */
    private val topics = mutableListOf<FeedTopic>()

    override fun getImplLayoutId(): Int = R.layout.popup_bottom_list

    override fun onCreate() {
        super.onCreate()
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        val emptyText = findViewById<TextView>(R.id.empty_text)
        // Rows are MATCH_PARENT inside this list, so widening the list to the parent lets each
        // tappable row span the whole sheet.
        list.layoutParams = list.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = TopicAdapter()
        emptyText.text = "暂无话题"
        // The empty text stays hidden until the load finishes, so it does not flash while the
        // topics are still coming.
        emptyText.visibility = View.GONE
        lifecycleScope.launch {
            val result = LifeRepo().getFeedTopics(0)
            // The list is cleared before adding, so a second load would replace the topics rather
            // than append duplicates; a null data leaves it empty and shows the empty text.
            topics.clear()
            result.data?.let { topics.addAll(it) }
            list.adapter?.notifyDataSetChanged()
            emptyText.visibility = if (topics.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private inner class TopicAdapter : RecyclerView.Adapter<TopicAdapter.Holder>() {
        inner class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12))
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val topic = topics[position]
            // A topic titled "travel" shows as "#travel".
            holder.text.text = "#" + topic.title
            holder.text.setOnClickListener {
                // onSelect runs before dismiss, so the callback runs while the sheet is still on
                // screen.
                onSelect(topic)
                dismiss()
            }
        }

        override fun getItemCount() = topics.size
    }

    companion object {
        /**
         * Returns the popup, so the caller can dismiss it itself.
         */
        fun show(activity: FragmentActivity, onSelect: (FeedTopic) -> Unit): BasePopupView =
            XPopup.Builder(activity).asCustom(SelectTagDialog(activity, onSelect)).show()
    }
}
