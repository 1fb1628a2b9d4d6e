/*
 * A RecyclerView adapter shows at most the first two rewards as rows with a single checked entry.
 * The selection is held in selectedPosition and exposed through selectedReward.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.base.BaseViewHolder
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.net.entity.RewardBean
import app.binding.RewardItemBinding
import app.ui.dp2px

class RewardListAdapter(val list: List<RewardBean>) :
    RecyclerView.Adapter<RewardListAdapter.RewardViewHolder>() {

    class RewardViewHolder(val d: RewardItemBinding) : BaseViewHolder(d.root)

    var selectedPosition = 0

    /**
     * The list must be non-empty, since index 0 is read here before any click.
     */
    val selectedReward: RewardBean
        get() = list[selectedPosition]

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val reward = list[position]
        holder.d.apply {
            // 是否被选中
            checkBox.isChecked = selectedPosition == position
            portraitIv.loadImage(reward.avatar)
            nicknameTv.text = reward.nickname
            subTitleTv.text = reward.subTitle
            extInfoTv.text = reward.extInfo
            realPortraitTv.visibility =
                if (reward.avatarVerify()) View.VISIBLE else View.GONE

            // The position is captured at bind time. Redrawing both the new and the old row moves
            // the single check, and clicking the already selected row simply redraws it twice.
            root.setOnClickListener {
                val oldPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(position)
                notifyItemChanged(oldPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = RewardItemBinding.inflate(LayoutInflater.from(parent.context))
        return RewardViewHolder(binding).apply {
            d.container.setOutlineRadius(dp2px(8.5))
        }
    }

    override fun getItemCount(): Int {
        // The count is capped at two, so with five rewards only rows 0 and 1 appear and clicks can
        // only select those.
        return if (list.size <= 2) list.size else 2
    }
}
