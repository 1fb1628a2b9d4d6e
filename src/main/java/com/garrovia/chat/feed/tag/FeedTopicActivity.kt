/*
 * Shows one topic's page, which is built in code. A title sits above a container for the topic's
 * moment list, with a publish button below. The topic id comes from the intent. That id feeds both
 * the list fragment, which is added once, and viewModel.getInfo, whose answer fills the title
 * through the topicResult observer.
 */
package com.garrovia.chat.feed.tag

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.route.LifeRoutes
import app.route.Router
import app.ui.dp2px
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.TitleTab
import feed2.FeedTopicInfoVM
import feed2.HomeLifeViewModel

/**
 * A topic's page: its title, the moments posted under it, and a button to post under it. The
 * topic comes under INFO_KEY, as a FeedTopic or as its id in text.
 */
@Route(path = "/life/topic")
class FeedTopicActivity : AppCompatActivity() {

    private val viewModel: FeedTopicInfoVM by viewModels()

    /**
     * The id is resolved in order: first a parcelable FeedTopic's id, then the string extra parsed
     * as an int, and 0 when neither works. For example, "42" gives 42, while "abc" or a missing
     * extra gives 0.
     */
    private val topicId: Int by lazy {
        intent.getParcelableExtra<FeedTopic>(Router.infoKey)?.id
            ?: intent.getStringExtra(Router.infoKey)?.toIntOrNull()
            ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply {
            textSize = 17f
            setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12))
        }
        val publish = TextView(this).apply {
            text = "参与话题"
            setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12))
            setOnClickListener { LifeRoutes.showFeedPost(supportFragmentManager, viewModel.topic) }
        }
        // The container needs a real id because the fragment transaction below adds the list by
        // container id.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(publish, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })

        // The view model keeps the topic only after its observers have run: read it from the answer.
        viewModel.topicResult.observe(this) {
            it.data?.let { topic -> title.text = "#" + topic.title }
        }
        // This runs only on a fresh start; after recreation the fragment manager restores the list
        // itself, and adding again would stack a second list.
        if (savedInstanceState == null) {
            // The list uses the Recommend type and is narrowed by the topicId that is passed as
            // the second argument.
            val list = LifeRoutes.createListFragment(TitleTab(type = HomeLifeViewModel.FeedTabType.Recommend.type), topicId)
            supportFragmentManager.beginTransaction().add(container.id, list).commit()
        }
        // This is called on every onCreate, including after recreation, so the title is filled
        // again each time.
        viewModel.getInfo(topicId)
    }
}
