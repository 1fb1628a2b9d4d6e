/*
 * Shows a list of FeedLove entries, inflating FeedItemBinding rows into FeedAdapter's LoveHolder
 * and handing row content to the inherited bindLove. It reports no LifeMoment for any position,
 * since its items are FeedLove rather than moments.
 */
package feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.LifeMoment
import app.ui.databinding.FeedItemBinding
import feed.FeedAdapter.LoveHolder

class FeedLoveAdapter(list: List<FeedLove>) :
    BaseLifeAdapter<LoveHolder, FeedLove>(list) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoveHolder {
        val binding = FeedItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LoveHolder(binding)
    }

    override fun onBindViewHolder(holder: LoveHolder, position: Int) {
        bindLove(list[position], holder)
        // Set after bindLove, so rows in this list keep layoutMoreLove hidden.
        holder.binding.layoutMoreLove.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getMoment(position: Int): LifeMoment? {
        return null
    }
}
