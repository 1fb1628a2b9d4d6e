/*
 * An adapter renders each string as a row. A click on a row passes that row's index to an optional
 * callback; when the callback is null, clicks do nothing.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualTextBinding
import app.ui.setClickListener

class TextListAdapter(val list: List<String>, val selectListener: ((Int) -> Unit)?) :
    RecyclerView.Adapter<TextListAdapter.TextListViewHolder>() {

    class TextListViewHolder(val context: Context, val d: DualTextBinding) :
        RecyclerView.ViewHolder(d.root)

    override fun onBindViewHolder(holder: TextListViewHolder, position: Int) {
        holder.d.apply {
            textView.text = list[position]
        }
        /**
         * The position captured when the row is bound is the value passed to the callback.
         */
        holder.d.root.setClickListener(false) {
            selectListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextListViewHolder {
        val context = parent.context
        val binding = DualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextListViewHolder(context, binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
