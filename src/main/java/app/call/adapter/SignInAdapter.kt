/*
 * Shows a list of sign-in entries, each with an image, a count written as "x" plus num, a title
 * text and markers for the check-in state. Any tap on a row calls the single no-argument
 * onItemClick, so the caller is not told which row was tapped.
 */
package app.call.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileCardBinding
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.SignIn

class SignInAdapter(
    val list: List<SignIn>,
    val onItemClick: () -> Unit = {}
) : RecyclerView.Adapter<SignInAdapter.SignInHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        // The position itself serves as the id, so ids follow positions, not items.
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInHolder {
        return SignInHolder(ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SignInHolder, position: Int) {
        // Reads the item through bindingAdapterPosition rather than the position parameter.
        val item = list[holder.bindingAdapterPosition]
        val binding = holder.vb
        binding.ivIcon.loadImage(item.pic)
        if (item.num == 0) {
            binding.tvNum.isVisible = false
            binding.tvNum.text = "x${item.num}"
        } else {
            binding.tvNum.isVisible = true
            binding.tvNum.text = "x${item.num}"
        }
        binding.titleView.text = item.numText
        binding.clCanGet.isVisible = item.isCheckIn == 2
        // This check runs after the num check and decides tvNum's visibility; for example, num 0
        // with isCheckIn 2 still shows "x0".
        if (item.isCheckIn == 1) {
            binding.ivSignIcon.isVisible = true
            binding.tvNum.isVisible = false
        } else {
            binding.ivSignIcon.isVisible = false
            binding.tvNum.isVisible = true
        }
        holder.itemView.setOnClickListener { onRootClick(this, it) }
    }

    private fun onRootClick(adapter: SignInAdapter, view: View) {
        adapter.onItemClick()
    }

    inner class SignInHolder(
        val vb: ProfileCardBinding
    ) : RecyclerView.ViewHolder(vb.root)
}
