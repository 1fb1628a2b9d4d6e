/*
 * Shows a fixed list of Pic entries as square, center-cropped images loaded from each smallPic,
 * with a light placeholder drawable until loading completes. Tapping an image hands its ImageView
 * and position to onClick.
 */
package chat.media

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.SquareImageBinding
import app.domain.R
import com.garrovia.chat.common.extension.show
import com.garrovia.chat.common.net.entity.Pic

class PicAdapter(val list: List<Pic>, val onClick: (ImageView, Int) -> Unit) :
    RecyclerView.Adapter<PicAdapter.PicViewHolder>() {


    inner class PicViewHolder(val binding: SquareImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PicViewHolder, i: Int) {
        holder.binding.ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
        holder.binding.ivPhoto.show(list[i].smallPic) {
            placeholder(R.drawable.shape_f1f1f1_8)
        }
        /**
         * The listener is set again on every bind, so it always reports the position from the
         * latest bind of this holder.
         */
        holder.binding.ivPhoto.setOnClickListener {
            onClick(holder.binding.ivPhoto, i)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PicViewHolder {
        val binding =
            SquareImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PicViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return list.size
    }
}
