/*
 * Shows each FeedPic's url as an image. loadImage also receives 6dp converted to pixels.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.FeedPic
import app.databinding.ItemFeedPicBinding
import app.ui.dp2px as dpToPx

class FeedPicAdapter(
    val activity: FragmentActivity?,
    val uid: String
) : RecyclerView.Adapter<FeedPicAdapter.FeedPicViewHolder>() {

    /**
     * Replacing this list sends no change notification, so whoever assigns it must notify the
     * adapter before the new pictures appear.
     */
    var feedPics: List<FeedPic> = ArrayList()

    inner class FeedPicViewHolder(
        val d: ItemFeedPicBinding
    ) : RecyclerView.ViewHolder(d.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedPicViewHolder {
        // Inflated without a parent, so the item root's XML layout params are not applied.
        val binding = ItemFeedPicBinding.inflate(LayoutInflater.from(parent.context))
        return FeedPicViewHolder(binding)
    }

    override fun getItemCount(): Int = feedPics.size

    override fun onBindViewHolder(holder: FeedPicViewHolder, position: Int) {
        holder.d.ivUserPhoto.loadImage(
            feedPics[position].url,
            dpToPx(6)
        )
    }
}
