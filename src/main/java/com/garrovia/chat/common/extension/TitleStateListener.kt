/*
 * Styles a tab title built from a TabTitleBinding. Only the selection callbacks do anything. A
 * selected tab shows its indicator and draws the title at 22 sp in bold with selectedColorRes. A
 * deselected tab hides the indicator and goes back to 18 sp regular with unselectedColorRes. Both
 * colour fields are resource ids that are passed to setTextColorRes.
 */
package com.garrovia.chat.common.extension

import android.graphics.Typeface
import android.view.View
import app.binding.TabTitleBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class TitleStateListener(
        private val binding: TabTitleBinding,
        private val selectedColorRes: Int,
        private val unselectedColorRes: Int
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    /**
     * Scroll progress is ignored; only onDeselected and onSelected change the look.
     */
    override fun onEnter(index: Int, total: Int, positionOffset: Float, leftToRight: Boolean) {

    }

    // Deselected state
    override fun onDeselected(index: Int, total: Int) {
        // INVISIBLE hides the indicator but keeps its layout space, unlike GONE.
        binding.indicator.visibility = View.INVISIBLE
        binding.tvTitle.textSize = 18f
        binding.tvTitle.paint.typeface = Typeface.DEFAULT
        binding.tvTitle.setTextColorRes(unselectedColorRes)
    }

    /**
     * Like onEnter, this ignores scroll progress while a tab is left.
     */
    override fun onLeave(index: Int, total: Int, positionOffset: Float, leftToRight: Boolean) {

    }

    // Selected state
    override fun onSelected(index: Int, total: Int) {
        binding.indicator.visibility = View.VISIBLE
        binding.tvTitle.textSize = 22f
        binding.tvTitle.paint.typeface = Typeface.DEFAULT_BOLD
        binding.tvTitle.setTextColorRes(selectedColorRes)
    }
}
