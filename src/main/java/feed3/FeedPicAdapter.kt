/*
 * Shows a feed's pictures as a short grid. setPics stores the full FeedPic list and derives
 * picUrls, whose size is the item count, and onBindViewHolder turns each position into a photo
 * cell or the look-more cell. The third photo carries a "+n" badge for pictures beyond three, and
 * every tap opens the same user route for uid. setPics must run before binding, since both the
 * count and the badge read the lists it fills, and it makes no notify call itself.
 */
package feed3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedPicItemBinding
import app.route.Router
import app.ui.dp2px
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.FeedPic

//动态图片列表适配器
class FeedPicAdapter(val activity: FragmentActivity?, val uid: String) :
    RecyclerView.Adapter<FeedPicAdapter.PicViewHolder>() {

    /**
     * Set while the adapter is attached to a RecyclerView and reset to null on detach.
     */
    private var recyclerView: RecyclerView? = null

    // 照片url列表
    val picUrls = mutableListOf<String>()

    // 动态图片列表
    var feedPics: List<FeedPic> = mutableListOf()
        /**
         * Only setPics replaces this list, so it stays in step with picUrls.
         */
        private set

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        val binding: FeedPicItemBinding = holder.binding
        // 第4个位置显示“查看更多”，其余位置显示图片
        if (position < picUrls.size && position != 3) {
            binding.ivUserPhoto.apply {
                loadImage(picUrls[position], dp2px(6))
                visibility = View.VISIBLE
            }
            binding.tvLookMore.visibility = View.GONE
            binding.ivUserPhoto.setOnClickListener { onUserPhotoClick(it) }
            // size counts the pictures beyond the first three. For example, 5 feed pictures give
            // "+2" on position 2, while 3 or fewer hide the badge.
            val size = feedPics.size - 3
            if (position == 2 && size > 0) {
                binding.ivPhotoSize.text = "+$size"
                binding.ivPhotoSize.visibility = View.VISIBLE
            } else {
                binding.ivPhotoSize.visibility = View.GONE
            }
        } else if (position == 3) {
            binding.ivUserPhoto.visibility = View.GONE
            binding.tvLookMore.apply {
                visibility = View.VISIBLE
                setOnClickListener { onLookMoreClick(it) }
            }
        }
    }

    // 最多取4张图片地址，图片超过3张时再追加第一张
    fun setPics(value: List<FeedPic>) {
        feedPics = value
        picUrls.clear()
        feedPics.forEach {
            // The check runs before each add, so sizes 0 through 3 pass and the loop keeps at most
            // four urls.
            if (picUrls.size <= 3) {
                picUrls.add(it.url)
            }
        }
        // With more than three pictures the first url is added again. For example, 6 pictures give
        // [u0, u1, u2, u3, u0] and an item count of 5.
        if (feedPics.size > 3) {
            picUrls.add(feedPics[0].url)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Photo taps and the look-more cell both open the user route with the adapter's uid, not the
     * tapped picture.
     */
    private fun onUserPhotoClick(view: View) {
        Router.navigateWithString("/life/user", uid)
    }

    private fun onLookMoreClick(view: View) {
        Router.navigateWithString("/life/user", uid)
    }

    override fun getItemCount(): Int {
        return picUrls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicViewHolder {
        val binding = FeedPicItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return PicViewHolder(binding)
    }

    //图片条目
    inner class PicViewHolder(val binding: FeedPicItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
