package banner

import app.image.ImageLoader
import app.user.RouterManager
import com.garrovia.chat.common.net.entity.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * The banner row of the feed and of the home list: one picture per banner; a tap opens the
 * banner's link. autoPlay tells the hosting banner whether to turn pages by itself.
 */
class BannerAdapter(list: List<BannerBean>, val autoPlay: Boolean = true) : BannerImageAdapter<BannerBean>(list) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        ImageLoader.load(holder.imageView, data.imgUrl)
        holder.imageView.setOnClickListener {
            data.linkUrl?.takeIf { it.isNotEmpty() }?.let { RouterManager.handleRouter(it) }
        }
    }
}
