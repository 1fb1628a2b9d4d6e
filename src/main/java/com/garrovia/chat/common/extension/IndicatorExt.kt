/*
 * Wires a MagicIndicator tab strip to a ViewPager2 whose pages are built from factories. The pager
 * gets a FragmentStateAdapter over fragments, and the indicator gets a CommonNavigator whose
 * titles come from titleList. A tap on a title moves the pager to the page with the same index.
 * The page count and the tab count are read from the two lists separately, so the lists are
 * expected to line up index by index.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabTitleBinding
import app.domain.R
import app.ui.dp2px
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * bindCustomTitleIndicator for pages owned by an activity: the same tab titles (TabTitleBinding,
 * styled by TitleStateListener, so the text sizes given here are not used), pages in the
 * activity's FragmentManager.
 */
fun MagicIndicator.bindCustomTitleIndicator(
    activity: FragmentActivity,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titleList: List<String>,
    normalColorRes: Int = R.color.attr_color_txt_b_e1,
    selectedColorRes: Int = R.color.attr_color_step,
    selectedTextSizeSp: Float = 24f,
    normalTextSizeSp: Float = 16f,
    adjustMode: Boolean = false,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    viewPager.adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        // Each factory runs whenever the adapter needs that position, so a page is built only once
        // the pager asks for it.
        override fun createFragment(position: Int): Fragment = fragments[position]()
    }
    navigator = CommonNavigator(context).apply {
        setScrollPivotX(0.25f)
        // In adjust mode the navigator spreads the titles across its width instead of letting them
        // scroll.
        setAdjustMode(adjustMode)
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Every title gets its own binding, and the listener keeps it so that it restyles
                // that same title.
                val item = TabTitleBinding.inflate(activity.layoutInflater)
                return CommonPagerTitleView(context).apply {
                    setContentView(item.root)
                    setOnPagerTitleChangeListener(TitleStateListener(item, selectedColorRes, normalColorRes))
                    item.titleText.text = titleList[index]
                    // Jumps without smooth scrolling, so the pages in between are not passed
                    // through.
                    setOnClickListener { viewPager.setCurrentItem(index, false) }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    setMode(2)
                    // A zero-height line draws nothing, so selection shows only through the title
                    // styling.
                    setLineHeight(dp2px(0).toFloat())
                }
            }
        })
    }
    // Ties the pager's page changes to this indicator and to onPageSelected, once both the adapter
    // and the navigator are set.
    bindPageChangeListener(viewPager, onPageSelected)
}

/** The fragment form of bindCustomTitleIndicator with the indicator passed as an argument. */
fun bindCustomTitleIndicator(
    magicIndicator: MagicIndicator,
    fragment: Fragment,
    pager: ViewPager2,
    pages: List<() -> Fragment>,
    titles: List<String>,
    initialTitleSp: Float = 16f,
    selectedTitleSp: Float = 24f,
    onPageSelected: ((position: Int) -> Unit)? = null
) = magicIndicator.bindCustomTitleIndicator(fragment, pager, pages, titles,
    normalTextSize = initialTitleSp, selectedTextSize = selectedTitleSp, onPageSelected = onPageSelected)
