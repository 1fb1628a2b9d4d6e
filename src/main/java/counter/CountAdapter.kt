/*
 * Shows each Int in counts as the text of one row and passes the tapped row's number to onClick.
 * The adapter reads counts by index and never changes it, so the number of rows always equals
 * counts.size.
 */
package counter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.databinding.ItemGiftCountNewBinding

/**
 * A list of counts to pick from; tapping one hands that count to onClick.
 */
class CountAdapter(
    private val counts: List<Int>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<CountAdapter.CountHolder>() {

    class CountHolder(val binding: ItemGiftCountNewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountHolder =
        CountHolder(ItemGiftCountNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CountHolder, position: Int) {
        val count = counts[position]
        holder.binding.tvCount.text = count.toString()
        /**
         * The listener captures the value being bound, not the position. A recycled row that is
         * rebound from 5 to 10 therefore reports 10 when tapped.
         */
        holder.itemView.setOnClickListener { onClick(count) }
    }

    override fun getItemCount(): Int = counts.size
}
