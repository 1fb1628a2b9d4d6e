/*
 * Shows rounded thumbnails from a nullable list of UserPic objects or url-like values, and a null
 * list counts as zero items. Each holder sets a 6dp corner radius once, and binding only loads the
 * image.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.net.entity.UserPic
import app.databinding.ItemThumbnailBinding
import app.ui.dp2px as dpToPx

class ThumbnailAdapter(
    val picList: List<Any>?
) : RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>() {

    inner class ThumbnailViewHolder(val d: ItemThumbnailBinding) :
        RecyclerView.ViewHolder(d.root) {
        init {
            d.photoIv.setOutlineRadius(dpToPx(6))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ThumbnailAdapter.ThumbnailViewHolder {
        val binding = ItemThumbnailBinding.inflate(LayoutInflater.from(parent.context))
        return ThumbnailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ThumbnailAdapter.ThumbnailViewHolder, position: Int) {
        // picList cannot be null here because a null list gives a count of 0. An item that is not
        // a UserPic is loaded through toString, so a null element becomes the text "null".
        val item = picList?.get(position)
        if (item is UserPic) {
            holder.d.photoIv.loadImage(item.url)
        } else {
            holder.d.photoIv.loadImage(item.toString())
        }
    }

    /**
     * A null list shows nothing rather than failing.
     */
    override fun getItemCount(): Int = picList?.size ?: 0
}
