/*
 * Lists users with avatar, nickname and a checkbox. The picked state is kept on each UserBean, so
 * it survives view recycling and getPickedUids can read it back. A row tap flips the checkbox,
 * copies the result into isPicked and swaps the portrait drawable.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemUserPickBinding
import app.domain.R
import com.garrovia.chat.common.base.BaseViewHolder
import com.garrovia.chat.common.net.entity.UserBean
import com.garrovia.chat.common.view.PortraitView
import com.garrovia.chat.common.view.setPortrait
import com.garrovia.chat.common.view.setPortraitUrl

class UserPickAdapter(val list: List<UserBean>) : RecyclerView.Adapter<UserPickAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserPickBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = list[position]
        val binding = holder.d
        binding.portraitIv.setPortrait()
        binding.portraitIv.setPortraitUrl(user.avatar)
        binding.checkBox.isChecked = user.isPicked
        // The drawable is chosen from isPicked on every bind, matching what onPickToggled sets
        // after a tap.
        binding.portraitIv.setPortrait(if (user.isPicked) R.drawable.portrait_picked else R.drawable.portrait_unpicked)
        binding.nickname.text = user.nickname
        binding.checkBox.tag = user.uid
        // The listener captures the user from this bind, so a tap updates the bean the row
        // currently shows.
        binding.root.setOnClickListener {
            onPickToggled(binding, user, it)
        }
    }

    private fun onPickToggled(binding: ItemUserPickBinding, bean: UserBean, view: View) {
        binding.checkBox.isChecked = !binding.checkBox.isChecked
        // Rebinding reads isPicked, so a state kept only in the checkbox would be lost on scroll.
        bean.isPicked = binding.checkBox.isChecked
        binding.portraitIv.setPortrait(if (bean.isPicked) R.drawable.portrait_picked else R.drawable.portrait_unpicked)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val d: ItemUserPickBinding) : BaseViewHolder(d.root) {

    }

    /**
     * Collects picked uids in list order. Example: picked flags [true, false, true] yield the
     * first and third uids. An empty list is returned when none are picked.
     */
    fun getPickedUids(): List<String> {
        val uids = mutableListOf<String>()
        list.map {
            if (it.isPicked) uids.add(it.uid)
        }
        return uids.toList()
    }
}
