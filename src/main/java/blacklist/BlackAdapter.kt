/*
 * Binds a mutable list of blacklist entries to rows showing avatar, nickname and time. Tapping a
 * row navigates to the user detail route with the entry's uid. A long press opens a menu dialog
 * whose callback removes the entry from the shared list, notifies the removal, then refreshes the
 * list layout's state from the activity binding.
 */
package blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityBlackBinding as BlackBinding
import viewbinding.ItemBlackBinding
import app.route.Router
import app.ui.dp2px
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.BlackBean
import com.garrovia.chat.mine.ui.black.view.ContentMenuDialog

class BlackAdapter(
    val binding: BlackBinding,
    val blackList: MutableList<BlackBean>
) :
    RecyclerView.Adapter<BlackAdapter.BlackViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackViewHolder {
        return BlackViewHolder(ItemBlackBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: BlackViewHolder, position: Int) {
        val bean = blackList[position]
        holder.binding.imageIv.loadImage(bean.avatar, 10.dp2px())
        holder.binding.nicknameTv.text = bean.nickname
        holder.binding.timeTv.text = bean.time

        holder.binding.root.setOnClickListener {
            Router.navigateWithString("/home/userDetail", bean.uid)
        }

        holder.binding.root.setOnLongClickListener {
            val root = holder.binding.root
            ContentMenuDialog.show(root, bean) {
                // The index must be read before removal, since indexOf returns -1 once the entry
                // is gone and notifyItemRemoved would get a bad position.
                val index = blackList.indexOf(bean)
                blackList.remove(it)
                notifyItemRemoved(index)
                // Passing the adapter back lets the layout re-check its state, e.g. switching to
                // an empty view after the last entry is removed.
                binding.listLayout.updateState(binding.listLayout.contentBinding.recyclerView.adapter)
            }
            // Returning true consumes the long press, so no ordinary click follows.
            true
        }
    }

    override fun getItemCount(): Int {
        return blackList.size
    }

    inner class BlackViewHolder(val binding: ItemBlackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Rows are inflated without a parent and carry no layout params, so full width is set
            // here.
            val layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.root.layoutParams = layoutParams
        }
    }
}
