/*
 * Shows an A–Z indexed list as plain rows: each PinyinItem's text goes into a padded TextView
 * built in code. setItems swaps in a new list and redraws every row.
 */
package recycler

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp2px
import pinyin.PinyinItem

/** Rows of an A–Z indexed list, each showing its item's text. */
class PinyinAdapter : RecyclerView.Adapter<PinyinAdapter.Holder>() {

    private var items: List<PinyinItem> = emptyList()

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<PinyinItem>) {
        items = list
        // The whole list is replaced without a diff, so every row is rebound; this is why the lint
        // warning is suppressed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply {
            // A view built in code has no layout params of its own; matching the parent's width
            // makes each row span the list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = dp2px(12)
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.textView.text = items[position].text
    }
}
