/*
 * Shows a fixed set of photo guidance tiles. Each tile pairs a drawable from photoIcons with the
 * label at the same index and adds a right or wrong badge chosen by position.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPhotoTipBinding
import app.domain.R

class PhotoTipAdapter: RecyclerView.Adapter<PhotoTipAdapter.ViewHolder>() {

    /**
     * photoIcons and photoLabels are parallel lists and must keep the same length and order.
     * getItemCount counts only photoIcons, while onBindViewHolder indexes photoLabels with the
     * same position.
     */
    val photoIcons = listOf(
        R.drawable.photo_tip_clear,
        R.drawable.photo_tip_upper_body,
        R.drawable.photo_tip_blurry,
        R.drawable.photo_tip_exposed,
        R.drawable.photo_tip_retouched
    )
    val photoLabels = listOf("清晰近照", "上半身照", "模糊不清", "过于暴露", "P图过度")

    override fun getItemCount(): Int {
        return photoIcons.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPhotoTipBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.d

        binding?.icon?.setImageResource(photoIcons[position])
        binding?.label?.text = photoLabels[position]
        // 前两项是正确示例，其余是错误示例
        binding?.badge?.setImageResource(if (position < 2) R.drawable.photo_tip_right else R.drawable.photo_tip_wrong)
    }

    inner class ViewHolder(val d: ItemPhotoTipBinding): RecyclerView.ViewHolder(d.root)

}
