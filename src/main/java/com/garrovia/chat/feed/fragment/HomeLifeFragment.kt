/*
 * Builds the moments tab in code, with a row of tab labels and buttons above a ViewPager2. Tapping
 * a label moves the pager, and the pager's page callback marks the matching label as selected. Tab
 * labels and pages share one index: tabNames sets the count of both, and createFragment maps each
 * position to a list fragment from LifeRoutes.
 */
package com.garrovia.chat.feed.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.route.LifeRoutes
import app.route.Router
import app.ui.dp2px
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.net.entity.TitleTab
import feed2.HomeLifeViewModel.FeedTabType

/**
 * The moments tab: the recommended, friends' and nearby lists, one page each under a row of
 * tabs, with buttons to publish a moment and to open the interaction messages.
 */
@Route(path = "/life/home")
class HomeLifeFragment : Fragment() {

    /**
     * This order fixes the page order: position 0 is recommended, 1 is the friends list, 2 is
     * nearby. Adding a name without a matching createFragment branch sends that page to the nearby
     * branch.
     */
    private val tabNames = listOf("推荐", "关注", "附近")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pager = ViewPager2(context)
        val tabs = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // The index of each label in tabViews equals its page position, which onPageSelected
        // relies on to mark one label.
        val tabViews = tabNames.mapIndexed { index, name ->
            TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                setPadding(dp2px(12), dp2px(10), dp2px(12), dp2px(10))
                setOnClickListener { pager.currentItem = index }
                tabs.addView(this)
            }
        }
        // A zero-width spacer with weight 1 takes up the free width, which pushes the message and
        // publish buttons to the right end of the row.
        tabs.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        tabs.addView(TextView(context).apply {
            text = "消息"
            setPadding(dp2px(12), dp2px(10), dp2px(12), dp2px(10))
            setOnClickListener { Router.navigateWithInt(LifeRoutes.lifePraisePath, 1) }
        })
        tabs.addView(TextView(context).apply {
            text = "发布"
            setPadding(dp2px(12), dp2px(10), dp2px(12), dp2px(10))
            // It passes this fragment's child manager rather than the activity's, so whatever it
            // adds stays within this tab.
            setOnClickListener { LifeRoutes.showFeedPost(childFragmentManager) }
        })

        // FragmentStateAdapter(this) keeps the pages under this fragment's child manager and
        // lifecycle, so the pages go with this tab.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabNames.size

            override fun createFragment(position: Int): Fragment = when (position) {
                // Only the recommended list sets needRecommend to 1; the nearby list keeps
                // TitleTab's default for it.
                0 -> LifeRoutes.createListFragment(TitleTab(type = FeedTabType.Recommend.type, needRecommend = 1))
                1 -> LifeRoutes.createFriendListFragment()
                else -> LifeRoutes.createListFragment(TitleTab(type = FeedTabType.NEARBY.type))
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabViews.forEachIndexed { index, view -> view.isSelected = index == position }
            }
        })

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A height of 0 with weight 1 gives the pager all the height left below the tab row.
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
