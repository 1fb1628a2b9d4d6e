/*
 * Shows a grid of square photo tiles from a list that holds either UserPic objects or values whose
 * toString is an image url. Each holder fixes its tile size and corner radius once when it is
 * created. Binding loads the image, toggles the video badge and builds the full url list. A tap
 * opens ImagePopup over that url list at the tapped position.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.extension.setOutlineRadius
import com.garrovia.chat.common.net.entity.UserPic
import app.databinding.ItemPicBinding
import app.ui.dp2px
import app.ui.screenWidth
import app.ui.setClickListener

class PicGridAdapter(
    val recyclerView: RecyclerView,
    val list: List<Any>,
    val userId: String? = null,
    val corner: Int = 0
) : RecyclerView.Adapter<PicGridAdapter.PicViewHolder>() {

    inner class PicViewHolder(val d: ItemPicBinding) : RecyclerView.ViewHolder(d.root) {
        init {
            // A positive corner is used as given, without dp conversion; zero or a negative value
            // falls back to 4dp.
            d.photoIv.setOutlineRadius(when (corner > 0) {
                true -> corner
                false -> d.root.context.dp2px(4f)
            })
            // The square side is 17.07% of screenWidth, e.g. 1000px gives 170px; width and
            // height are set together to keep it square.
            val picSize = (d.root.context.screenWidth() * 0.1707f).toInt()
            d.photoIv.layoutParams.width = picSize
            d.photoIv.layoutParams.height = picSize
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PicViewHolder {
        val binding = ItemPicBinding.inflate(LayoutInflater.from(parent.context))
        return PicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PicViewHolder, position: Int) {
        val item = list[position]
        val urlList: List<String>

        // When the bound item is a UserPic, every element is cast to UserPic to build the url
        // list, so a list that mixes UserPic with other types throws here.
        if (item is UserPic) {
            holder.d.photoIv.loadImage(item.url)

            urlList = list.map { (it as UserPic).url }

            // The badge appears only when isVideo equals 1; items that are not UserPic never show
            // it.
            holder.d.ivVideo.isVisible = item.isVideo == 1
        } else {
            holder.d.photoIv.loadImage(item.toString())
            holder.d.ivVideo.isVisible = false
            urlList = list.map { it.toString() }
        }

        holder.d.photoIv.setClickListener {
            // Besides the popup arguments, uid is set on the returned popup to userId, which may
            // be null.
            ImagePopup.createAndShow(it.context,
                holder.d.photoIv,
                recyclerView,
                position,
                urlList,
                R.id.photoIv).uid = userId
        }
    }

    override fun getItemCount(): Int = list.size
}
