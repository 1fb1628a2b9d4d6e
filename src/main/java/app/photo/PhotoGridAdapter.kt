/*
 * Shows up to photoCount picked media paths in a RecyclerView grid, followed by an "add" cell
 * while the limit is not reached. addItem and the delete buttons change photos and send matching
 * insert, change or remove notices so the add cell moves with the list. sizeChangedListener hears
 * every new size. The add cell opens MediaPicker with the remaining count. The stored RecyclerView
 * is passed to ImagePopup when a photo is tapped.
 */
package app.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoItemBinding
import app.domain.R
import app.ui.dp2px
import app.ui.setClickListener
import app.user.MediaPicker
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.loadImage

class PhotoGridAdapter(
    val activity: FragmentActivity,
    var photoCount: Int = 9,
    var supportVideo: Boolean = false,
    val mediaType: Int = 0,
    val sizeChangedListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder>() {

    var photos = mutableListOf<String>()

    val picker by lazy { MediaPicker() }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun addItem(path: String?) {
        path ?: return
        val prevSize = photos.size
        photos.add(path)
        // Below the limit, the new photo takes the add cell's position and the add cell moves
        // down. Reaching the limit turns the add cell itself into the photo. For example, with
        // photoCount 9 and 8 photos, item 8 changes and the count stays 9.
        if (photos.size < photoCount) {
            notifyItemInserted(prevSize)
        } else {
            notifyItemChanged(prevSize)
        }
        sizeChangedListener?.invoke(photos.size)
    }

    // One extra slot for the "add" button until the limit is reached
    override fun getItemCount() = if (photos.size != photoCount) {
        // With 3 of 9 photos this gives 4 items, the last being the add cell.
        photos.size + 1
    } else {
        photos.size
    }


    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (position < photos.size) {
            val photo = photos[position]
            holder.binding.let { binding ->
                binding.imageIv.scaleType = ImageView.ScaleType.CENTER_CROP
                if (mediaType == 1) {
                    binding.imageIv.loadImage(photo)
                } else {
                    binding.imageIv.loadImage(photo, dp2px(4))
                }
                binding.imageIv.setClickListener {
                    if (!supportVideo) {
                        ImagePopup.factory.createAndShow(
                            it.context, binding.imageIv, recyclerView, holder.bindingAdapterPosition, photos, R.id.qvImages
                        )
                    }
                }
                // The video badge shows only on the single item of a one-slot grid.
                binding.ivVideo.isVisible = position == 0 && photoCount == 1
                binding.deleteIv.isVisible = true
                binding.deleteIv.setClickListener {
                    // The index is looked up by value at tap time because the bound position goes
                    // stale after earlier removals. With duplicate paths, the first match is
                    // removed.
                    val index = photos.indexOf(photo)
                    if (index < 0) return@setClickListener
                    val wasFull = photos.size == photoCount
                    photos.removeAt(index)
                    sizeChangedListener?.invoke(photos.size)
                    notifyItemRemoved(index)
                    // A full grid had no add cell, so it comes back at the new end. Removing one
                    // of 9 leaves 8 photos and an add cell at position 8.
                    if (wasFull) notifyItemInserted(photos.size)
                }
            }
        } else if (position == photos.size) {
            with(holder.binding) {
                if (mediaType == 1) {
                    addIv.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.photo_add_square_bg))
                    addIv.setImageResource(R.mipmap.ic_photo_add_square)
                } else {
                    addIv.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_photo_add_rounded)
                    addIv.setImageResource(R.mipmap.ic_photo_add)
                }
                // Recycled holders may come from photo cells, so the delete button, enabled state,
                // badge and scale type are reset here.
                deleteIv.isVisible = false
                imageIv.isEnabled = true
                ivVideo.isVisible = false
                imageIv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                imageIv.setClickListener {
                    val canSelectImage = photoCount - photos.size
                    picker.openAlbum(
                        activity,
                        max = photoCount - photos.size,
                        videoFirst = (canSelectImage <= 0 || canSelectImage == photoCount) && supportVideo
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val itemBinding = PhotoItemBinding.inflate(LayoutInflater.from(parent.context))
        return PhotoViewHolder(itemBinding)
    }

    inner class PhotoViewHolder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
