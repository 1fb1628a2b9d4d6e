/*
 * Shows a profile's photos as square tiles, plus a trailing add tile while fewer than maxCount
 * photos exist. Assigning photos rebuilds photoUrls from each bean's photoBig, and the preview
 * popup reads that list. Tapping a flagged photo stores its index in editIndex and opens the
 * picker. replacePhoto swaps that slot and then clears editIndex, so it only acts after such a
 * tap. Deleting and replacing both build a new list and hand it to the view model rather than
 * editing photos in place.
 */
package photo.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.binding.SquareImageItemBinding
import app.domain.R
import app.ui.dp2px
import app.ui.setClickListener
import app.user.MediaPicker
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.dialog.ImagePopup
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.LivePhotoBean
import edit.detail.vm.ProfileEditViewModel

class PhotoGridAdapter(
    val activity: FragmentActivity,
    val viewModel: ProfileEditViewModel
) :
    RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder>() {

    /**
     * Set only while attached, so the preview popup receives the current list or null.
     */
    private var recyclerView: RecyclerView? = null

    var maxCount = 8

    /**
     * 照片 URL 列表
     */
    val photoUrls = mutableListOf<String>()

    /**
     * 记录替换的照片位置
     */
    var editIndex = -1

    /**
     * The renamed setter avoids a JVM signature clash with setPhotos(List) declared below.
     */
    @set:JvmName("assignPhotos")
    var photos: List<LivePhotoBean> = mutableListOf()
        set(value) {
            field = value
            photoUrls.clear()
            // Rebuilt on every assignment, so photoUrls[i] is always photos[i].photoBig.
            photoUrls.addAll(value.map { it.photoBig })
        }


    fun setPhotos(list: List<LivePhotoBean>) {
        photos = list
    }

    val picker by lazy {
        MediaPicker()
    }

    fun replacePhoto(data: String) {
        // A negative index means no flagged photo was tapped, so the call is ignored.
        if (editIndex >= 0) {
            val list = photos.toMutableList()
            list.removeAt(editIndex)
            // For example, with editIndex 3 and five photos, only slot 3 changes; it becomes a
            // bean holding just the new data as photoBig, and the other four keep their order.
            list.add(editIndex, LivePhotoBean(photoBig = data))
            viewModel.updatePhotos(list)
            // Cleared so that a later call without a fresh tap does nothing.
            editIndex = -1
        }
    }


    inner class PhotoViewHolder(val binding: SquareImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PhotoViewHolder(SquareImageItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding
        val size = photos.size
        // Positions below size are photos; the position equal to size is the add tile.
        if (position < size) {
            val bean = photos[position]
            binding.imageIv.scaleType = ImageView.ScaleType.CENTER_CROP
            val picture = binding.imageIv
            picture.loadImage(bean.photoBig, 4.dp2px())
            binding.warningIv.isVisible = bean.isWarning
            binding.checkingTv.isVisible = bean.isChecking
            // The delete button appears only on photos that are neither under check nor flagged.
            binding.deleteIv.isVisible = !bean.isChecking && !bean.isWarning
            picture.setClickListener {
                if (bean.isWarning) {
                    editIndex = position
                    picker.pickImage(
                        activity,
                        type = 2,
                    )
                } else {
                    // bindingAdapterPosition gives the holder's current position, which can differ
                    // from the position captured at bind time.
                    ImagePopup.createAndShow(
                        it.context, picture, recyclerView,
                        holder.bindingAdapterPosition, photoUrls, R.id.preview_image
                    )
                }
            }
            binding.deleteIv.setClickListener {
                BaseDialog.showConfirm(it.context, "确定要删除当前照片吗？", onConfirm = {
                    val list = photos.toMutableList()
                    val indexOf = photos.indexOf(bean)
                    if (indexOf > -1) {
                        list.removeAt(indexOf)
                        viewModel.updatePhotos(list)
                    }
                })
            }
        } else if (position == size) {
            binding.deleteIv.visibility = View.GONE
            binding.warningIv.visibility = View.GONE
            binding.checkingTv.visibility = View.GONE
            // Reset because this holder may previously have shown a cropped photo.
            binding.imageIv.scaleType = ImageView.ScaleType.CENTER_INSIDE
            binding.imageIv.setImageResource(R.drawable.ic_add_photo)
            binding.imageIv.setClickListener {
                picker.pickImage(
                    activity,
                    maxCount = maxCount - photos.size,
                    type = 1,
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // For example, 8 photos with maxCount 8 give 8 tiles and no add tile, while 5 photos give
        // 6 tiles.
        return if (photos.size == maxCount) photos.size else photos.size + 1
    }


    companion object {
        const val TYPE_ADD = 1

        const val TYPE_PHOTO = 2
    }

}
