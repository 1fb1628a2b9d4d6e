package shop.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.binding.ConstraintItemBinding
import com.garrovia.chat.common.net.entity.Product

/**
 * Lists products as rows with a checkbox, and only one product is selected at a time through
 * selectedPosition. Binding sets the amount and gold-coin text and checks the box only at the
 * selected position. Tapping the checkbox records the new position, hands that product to
 * onSelect, and refreshes the previously selected row and the new one so that only one stays
 * checked.
 */
class ProductAdapter( val products: List<Product>, val onSelect: (Product) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A value of -1 means no product is selected yet.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows are only filled for ProductViewHolder, which is the only type onCreateViewHolder
        // creates.
        if (holder is ProductViewHolder) {
            val pro = products[position]
            holder.binding.title.text = pro.amount.toString()
            holder.binding.subtitle.text = pro.goldCoin.toString()
            holder.binding.checkBox.isChecked = position == selectedPosition

            // 设置点击事件
            holder.binding.checkBox.setOnClickListener {
                // The previous position is saved before it is overwritten so its row can be
                // unchecked. If it equals the tapped position, the same row is refreshed twice.
                val oldPosition = selectedPosition
                selectedPosition = position
                onSelect.invoke(products[position])
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
            }

			holder.binding.tagTv.text = pro.tag
			// The tag is hidden when it is null or blank.
			holder.binding.tagTv.visibility = if(pro.tag.isNullOrBlank()) View.GONE else View.VISIBLE

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but without attaching lets the row use the parent's layout
        // params.
        val binding = ConstraintItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ProductViewHolder(binding)
    }

    override fun getItemCount(): Int = products.size

    // ViewHolder类
    inner class ProductViewHolder(val binding: ConstraintItemBinding) : RecyclerView.ViewHolder(binding.root)
}
