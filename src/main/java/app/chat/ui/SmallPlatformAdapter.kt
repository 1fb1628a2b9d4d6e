/*
 * Gives a compact variant of the payment-platform picker: an 11dp grid gap, small selected and
 * unselected backgrounds, the tvSmallSelect mark and 14sp names. bindPlatforms restores the saved
 * selection from PAY_MODE_KEY and chooses between two columns (when both WeChat and Alipay are
 * offered) and one column, then installs a new SmallPlatformAdapter. A row click updates the
 * class-wide selectedIndex, refreshes the affected rows, then calls onSelected and stores the
 * type.
 */
package app.chat.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPlatformBinding
import app.common.R
import app.ui.dp2px
import app.util.MmkvUtil
import app.widget.GridSpaceItemDecoration
import com.garrovia.chat.common.extension.setTextColorRes
import com.garrovia.chat.common.net.entity.Platform

class SmallPlatformAdapter(
    val platforms: List<Platform>?,
    val onSelected: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        // 当前选中的支付方式位置
        var selectedIndex = 0

        fun bindPlatforms(
            recyclerView: RecyclerView,
            platforms: List<Platform>?,
            defaultPlatform: String?,
            onSelected: (String) -> Unit
        ) {
            if (platforms.isNullOrEmpty()) return
            // A type stored by either adapter takes precedence over defaultPlatform.
            val lastPayMode =
                MmkvUtil.getString("PAY_MODE_KEY", defaultPlatform)
            // For example, with [ALI_PAY, WECHAT_PAY] and WECHAT_PAY stored, selectedIndex becomes
            // 1. When nothing matches, the index is left as it was.
            val platformList = platforms.map {
                if (it.type == lastPayMode) {
                    selectedIndex = platforms.indexOf(it)
                }
                it.type
            }

            when {
                // 微信支付和支付宝都有 -> Grid布局 2列
                platformList.contains(Platform.WECHAT_PAY)
                        && platformList.contains(Platform.ALI_PAY) -> {
                    // Only the decoration at index 0 is replaced, so rebinding keeps a single 11dp
                    // spacing.
                    if (recyclerView.itemDecorationCount > 0) {
                        recyclerView.removeItemDecorationAt(0)
                    }
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                    recyclerView.addItemDecoration(GridSpaceItemDecoration(dp2px(11), false))
                    recyclerView.adapter = SmallPlatformAdapter(platforms, onSelected)
                }
                // 否则有微信、支付宝或荣耀支付时 -> Grid布局 1列
                platformList.contains(Platform.WECHAT_PAY)
                        || platformList.contains(Platform.ALI_PAY)
                        || platformList.contains(Platform.HONOR_PAY) -> {
                    // Used for lists offering WeChat, Alipay or Honor but not both of the first
                    // two. A list with none of them leaves the RecyclerView unchanged.
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
                    recyclerView.adapter = SmallPlatformAdapter(platforms, onSelected)
                    // With one platform there is nothing to click, so it is reported straight
                    // away. It is not saved to PAY_MODE_KEY here.
                    if (platforms.size == 1) {
                        onSelected.invoke(platforms.first().type)
                    }
                }
            }
        }
    }

    /**
     * Returns zero rows when the list is null.
     */
    override fun getItemCount(): Int = platforms?.size ?: 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmallPlatformViewHolder) {
            holder.bind(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b = ItemPlatformBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return SmallPlatformViewHolder(b)
    }

    inner class SmallPlatformViewHolder(val binding: ItemPlatformBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = platforms?.get(position)

            // The row is highlighted only when its position equals selectedIndex, which select
            // changes before asking for the redraw.
            if(selectedIndex == position) {
                binding.llPlatform.setBackgroundResource(R.drawable.bg_small_platform_selected)
                binding.tvSmallSelect.visibility = View.VISIBLE
            } else {
                binding.llPlatform.setBackgroundResource(R.drawable.bg_small_platform_unselected)
                binding.tvSmallSelect.visibility = View.GONE
            }
            binding.llPlatform.setBackgroundResource(
                if (selectedIndex == position) R.drawable.bg_small_platform_selected else R.drawable.bg_small_platform_unselected
            )
            // The handler captures this binding's position and item, so rebinding on redraw
            // replaces it with current values.
            binding.root.setOnClickListener {
                select(position)
                item?.let {
                    onSelected.invoke(it.type)
                    MmkvUtil.putString("PAY_MODE_KEY", it.type)
                }
            }

            when (item?.type) {
                Platform.WECHAT_PAY -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_wechat_pay)
                    binding.nameTv.text = item.name
                    // TextView.setTextSize(float) takes sp, so names render at 14sp in this
                    // picker.
                    binding.nameTv.textSize = 14f
                    binding.nameTv.setTextColorRes(R.color.platform_name)
                    binding.nameTv.setTypeface(null, Typeface.BOLD);
                }

                Platform.ALI_PAY -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_ali_pay)
                    binding.nameTv.text = item.name
                    binding.nameTv.textSize = 14f
                    binding.nameTv.setTextColorRes(R.color.platform_name)
                    binding.nameTv.setTypeface(null, Typeface.BOLD);
                }
                Platform.HONOR_PAY -> {
                    binding.ivIcon.setImageResource(R.mipmap.ic_honor_pay)
                    binding.nameTv.textSize = 14f
                    binding.nameTv.text = item.name
                    binding.nameTv.setTextColorRes(R.color.platform_name)
                }
            }
        }

        fun select(pos: Int) {
            // Re-clicking the selected row skips the redraw, while the click handler still calls
            // onSelected and saves the type.
            if (pos != selectedIndex) {
                val oldPos = selectedIndex
                selectedIndex = pos
                notifyItemChanged(oldPos)
                notifyItemChanged(selectedIndex)
            }
        }
    }
}
