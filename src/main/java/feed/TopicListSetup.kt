/*
 * Configures a BRV BindingAdapter for FeedTopic rows: each bind loads the topic picture and title,
 * and a tap opens the topic screen.
 */
package feed

import androidx.recyclerview.widget.RecyclerView
import app.route.Router
import com.drake.brv.BindingAdapter
import com.garrovia.chat.common.extension.loadImage
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.feed.R
import com.garrovia.chat.feed.databinding.ItemFeedTopicBinding

object TopicListSetup {
     fun setup(builder: BindingAdapter, recyclerView: RecyclerView) {
        builder.addType<FeedTopic>(R.layout.item_feed_topic)
        builder.onBind {
            val topic = getModel<FeedTopic>()
            val binding = getBinding<ItemFeedTopicBinding>()
            binding.ivBg.loadImage(topic.pic, 8)
            binding.text.text = topic.title
        }
        // Clicks are registered on the layoutTopic view, passing the clicked row's FeedTopic model
        // to the route.
        builder.onClick(R.id.layoutTopic) {
            Router.navigateWithParcelable("/life/topic", getModel<FeedTopic>())
        }

    }
}
