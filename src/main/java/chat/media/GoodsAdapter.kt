/*
 * Lists purchasable goods and keeps one row highlighted through selectedPosition. updateGoods
 * refills the shared list and can move the highlight to the first item flagged isSelected. A row
 * tap passes the item to onSelect, then calls selectPosition, which redraws only the old and new
 * rows. Binding reads selectedPosition to show tvSelect and pick the background.
 */
package chat.media

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsItemBinding
import app.domain.R
import app.ui.dp2px
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.GoodsBean

/**
 * updateGoods clears and refills list in place, so the caller's list object changes too. isDialog
 * switches rows to larger text and icon sizes.
 */
class GoodsAdapter(
    val context: Context, val list: MutableList<GoodsBean>,
    val onSelect: (GoodsBean) -> Unit, val isDialog: Boolean = false
) : RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>() {
    var selectedPosition = 0

    inner class GoodsViewHolder(val binding: GoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GoodsViewHolder, i: Int) {
        if (i < 0 || i > list.size - 1) return
        val good = list[i]
        holder.binding.apply {
            if (isDialog) {
                ivDiamond.layoutParams = LinearLayout.LayoutParams(16.dp2px(), 16.dp2px())
                tvNum.textSize = 20f
                tvName.textSize = 20f
                tvAwardDiamond.textSize = 20f
            }
            tvNum.text = good.num.toString()
            if (good.awardDiamond > 0) {
                tvAwardDiamond.text = good.awardDiamond.toString()
                clSend.visibility = View.VISIBLE
            } else {
                clSend.visibility = View.GONE
            }
            if (!good.tagIcon.isNullOrEmpty()) {
                tvTag.show(good.tagIcon)
                tvTag.visibility = View.VISIBLE
            } else {
                tvTag.visibility = View.GONE
            }
            // The price is written only when it has more than one character, with every ¥ removed.
            // For example, "¥30" shows as "30", while "5" leaves the old text.
            good.price?.let {
                if (it.isNotEmpty() && it.length > 1) {
                    tvPrice.text = it.replace("\u00A5", "")
                }
            }
            // i is the position at bind time, and onSelect runs before the highlight moves.
            holder.itemView.setOnClickListener {
                onSelect(good)
                selectPosition(i)
            }
            if (selectedPosition == i) {
                tvSelect.visibility = View.VISIBLE
            } else {
                tvSelect.visibility = View.GONE
            }
            clRoot.setBackgroundResource(if (selectedPosition == i) R.drawable.bg_goods_selected else R.drawable.bg_goods_unselected)
        }
    }

    /**
     * With no item flagged isSelected, selectedPosition keeps its previous value.
     */
    fun updateGoods(l: List<GoodsBean>) {
        val selectedList = l.filter {
            it.isSelected
        }
        if (selectedList.isNotEmpty())
            selectedPosition = l.indexOf(selectedList.first())
        list.clear()
        list.addAll(l)
        notifyDataSetChanged()
    }

    /**
     * Redraws the previously highlighted row and then the new one. Choosing the current row does
     * nothing.
     */
    fun selectPosition(position: Int) {
        if (position == selectedPosition) return
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val binding = GoodsItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return GoodsViewHolder(binding)
    }
}
