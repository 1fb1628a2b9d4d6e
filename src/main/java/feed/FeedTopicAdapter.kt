/*
 * Puts a whole list of FeedTopic into one outer row that holds a horizontal nested list,
 * configured by TopicListSetup through the BRV setup helper. The topics are fixed at construction
 * and passed to the nested list on every bind.
 */
package feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.garrovia.chat.common.net.entity.FeedTopic
import app.ui.databinding.RecyclerBinding2

class FeedTopicAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val topics: List<FeedTopic>
) : RecyclerView.Adapter<FeedTopicAdapter.TopicViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = RecyclerBinding2.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        // Each bind sets the layout manager and adapter again and reassigns the full topic list as
        // the models.
        holder.binding.rvTopic.linear(RecyclerView.HORIZONTAL)
            .setup(TopicListSetup::setup)
            .models = topics
    }

    override fun getItemCount(): Int {
        // Always one row, even when topics is empty; the nested list is then blank.
        return 1
    }

    fun getTopics(): List<FeedTopic> {
        return topics
    }

    inner class TopicViewHolder(val binding: RecyclerBinding2) :
        RecyclerView.ViewHolder(binding.root)
}
