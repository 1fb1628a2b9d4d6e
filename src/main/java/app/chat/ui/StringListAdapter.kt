/*
 * Binds each string in list to a text row and reports the tapped row's position to the optional
 * selectListener. Taps do nothing when the listener is null.
 */
package app.chat.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStringBinding
import app.ui.setClickListener

class StringListAdapter(val list: List<String>, val selectListener: ((Int) -> Unit)?)
    : RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(parent.context, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.d.text.text = list[position]
        // The listener is set again on every bind, so the captured position always matches the
        // row's current item after the view is reused.
        holder.d.root.setClickListener(false) {
            onItemClicked(position, it)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val context: Context, val d: ItemStringBinding)
        : RecyclerView.ViewHolder(d.root) {

    }

    private fun onItemClicked(position: Int, view: View) {
        selectListener?.invoke(position)
    }

}
