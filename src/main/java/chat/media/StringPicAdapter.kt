/*
 * Shows a fixed list of image strings as square, center-cropped images with a light placeholder
 * while loading. It differs from the Pic version in passing 6dp, converted to pixels, as an extra
 * argument to show. Tapping an image hands its ImageView and bound position to onClick.
 */
package chat.media

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquareImageBinding
import app.domain.R
import app.ui.dp2px
import com.garrovia.chat.common.extension.show

class StringPicAdapter(val list: List<String>, val onClick: (ImageView, Int) -> Unit) :
    RecyclerView.Adapter<StringPicAdapter.StringViewHolder>() {


    inner class StringViewHolder(val binding: SquareImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: StringViewHolder, i: Int) {
        holder.binding.ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
        holder.binding.ivPhoto.show(list[i], 6.dp2px()) {
            placeholder(R.drawable.shape_f1f1f1_8)
        }
        holder.binding.ivPhoto.setOnClickListener {
            onClick(holder.binding.ivPhoto, i)
        }
    }

    /**
     * Inflates the same square image layout as the Pic adapter, using the parent's context.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StringViewHolder {
        val binding =
            SquareImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
