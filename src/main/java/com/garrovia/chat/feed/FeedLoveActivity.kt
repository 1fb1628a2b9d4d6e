/*
 * Builds its screen in code: a centered title above a list that takes all remaining height. The
 * adapter reads the view model's loves list directly, so each feedPage update only has to redraw
 * it; scrolling down to the end asks for more, and each bless event from the bus is matched by the
 * view model to one row, which is redrawn alone.
 */
package com.garrovia.chat.feed

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp2px
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.jeremyliao.liveeventbus.LiveEventBus
import feed.FeedLoveAdapter
import feed2.FeedLoveVM

/**
 * The couples ("love") list: pages through the love posts, loading the next page at the end of
 * the list; bless changes made anywhere update the rows.
 */
@Route(path = "/life/love")
class FeedLoveActivity : AppCompatActivity() {

    private val viewModel: FeedLoveVM by viewModels()

    /**
     * NONE skips locking; it is only reached from onCreate and the UI callbacks set up there.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { FeedLoveAdapter(viewModel.loves) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this).apply {
            text = "爱心榜"
            textSize = 17f
            gravity = Gravity.CENTER
            setPadding(0, dp2px(12), 0, dp2px(12))
        }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@FeedLoveActivity)
            adapter = this@FeedLoveActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false
                    // once the list's bottom is reached.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.loadFeed(false)
                }
            })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })

        // The whole list is redrawn because the page update does not say which rows changed.
        viewModel.feedPage.observe(this) { adapter.notifyDataSetChanged() }
        LiveEventBus.get<LoveBlessData>("FEED_LOVE_BLESS").observe(this) { data ->
            val index = viewModel.updateBless(data)
            // updateBless returns -1 when no row matches the event, and then nothing is redrawn.
            if (index != -1) adapter.notifyItemChanged(index)
        }
        // The first load uses true, unlike the scroll's false, and runs after both observers are
        // registered.
        viewModel.loadFeed(true)
    }
}
