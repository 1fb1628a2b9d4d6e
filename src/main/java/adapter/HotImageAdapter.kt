package adapter

import android.widget.ImageView
import app.image.ImageLoader
import com.garrovia.chat.common.net.entity.Pic
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The picture banner of a hot or love detail page; a tap hands over the picture's position and
 * its view.
 */
class HotImageAdapter(
    list: List<Pic>,
    private val onClick: (position: Int, imageView: ImageView) -> Unit
) : BannerImageAdapter<Pic>(list) {

    override fun onBindView(holder: BannerImageHolder, data: Pic, position: Int, size: Int) {
        holder.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoader.load(holder.imageView, data.url)
        holder.imageView.setOnClickListener { onClick(position, holder.imageView) }
    }
}
