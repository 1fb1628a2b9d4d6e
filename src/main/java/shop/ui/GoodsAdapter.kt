/*
 * Shows goods as checkable rows, with a single selection tracked by selectedIndex. Binding fills
 * the count, bonus, price and tag text, and marks only the row whose position equals
 * selectedIndex. A row click goes to selectPosition, which stores the new index, passes the chosen
 * bean to onSelect and redraws both the old and the new row so that only one stays marked.
 */
package shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.binding.CheckableItemBinding
import com.garrovia.chat.common.base.BaseViewHolder
import com.garrovia.chat.common.net.entity.GoodsBean

class GoodsAdapter(var goods: List<GoodsBean>, val onSelect: (GoodsBean) -> Unit) : RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>() {

    /**
     * A value of -1 means nothing is selected, so no bound position matches it.
     */
    var selectedIndex = -1

    override fun getItemCount(): Int {
        return goods.size
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        val bean = goods[position]
        holder.binding.let {
            it.subtitle.text = bean.num.toString()
            it.couponAmountTv.text = "+${bean.awardDiamond}"
            // The bonus label is hidden when awardDiamond is zero or negative.
            it.couponAmountTv.visibility = if (bean.awardDiamond > 0) View.VISIBLE else View.GONE
            it.checkedText.text = "${bean.price}金币"
            it.tagTv.text = bean.tag
            // The tag label is hidden for a null or blank tag.
            it.tagTv.visibility = if (!bean.tag.isNullOrBlank()) View.VISIBLE else View.GONE
            it.checkBox.isChecked = selectedIndex == position
            it.checkedText.isChecked = selectedIndex == position
            it.tvSelect.visibility = if (selectedIndex == position) View.VISIBLE else View.GONE

            // The click handler keeps the position this row was bound with, so a row must be
            // rebound for a click to use a new position.
            it.root.setOnClickListener {
                selectPosition(position)
            }
        }
    }

    fun selectPosition(position: Int) {
        val oldIndex = selectedIndex
        selectedIndex = position
        // The caller is told about the choice before the rows are redrawn.
        onSelect(goods[position])
        // Redrawing the old row clears its mark and redrawing the new row shows it. For example,
        // moving from 2 to 5 refreshes rows 2 and 5.
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val inflate = CheckableItemBinding.inflate(LayoutInflater.from(parent.context))
        return GoodsViewHolder(inflate)
    }

    inner class GoodsViewHolder(val binding: CheckableItemBinding) : BaseViewHolder(binding.root) {
    }
}
