// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no
// registry here serves: a row of titles from its adapter with the adapter's indicator over them.
// Scrolls horizontally unless adjust mode spreads the titles over the width; pager events select
// titles, move the indicator and scroll the selected title towards the pivot.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Unlike the library's CommonNavigator, this one has no follow-touch, pivot-scroll, skim-over or
 * indicator-on-top settings, and it reads the adapter only when it builds instead of watching it
 * for data-set changes.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    private var adapter: CommonNavigatorAdapter? = null
    private var scrollPivotX = 0.5f
    private var adjustMode = false
    private var scrollView: HorizontalScrollView? = null
    private val titleContainer = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private val titles = mutableListOf<IPagerTitleView>()
    private var selectedIndex = 0

    fun setScrollPivotX(pivotX: Float) {
        scrollPivotX = pivotX
    }

    fun setAdjustMode(adjustMode: Boolean) {
        this.adjustMode = adjustMode
    }

    fun setAdapter(adapter: CommonNavigatorAdapter?) {
        this.adapter = adapter
        if (parent != null) build()
    }

    private fun build() {
        removeAllViews()
        titleContainer.removeAllViews()
        titles.clear()
        val adapter = adapter ?: return
        val content = FrameLayout(context)
        val total = adapter.getCount()
        for (i in 0 until total) {
            val title = adapter.getTitleView(context, i)
            titles.add(title)
            if (title is View) {
                val params = if (adjustMode) {
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                } else {
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                titleContainer.addView(title, params)
            }
            if (i == selectedIndex) title.onSelected(i, total) else title.onDeselected(i, total)
        }
        content.addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            // The indicator is added after the titles, so it always draws over them; the library
            // draws it beneath the titles unless indicator-on-top is set.
            content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (adjustMode) {
            scrollView = null
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scroll.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            scrollView = scroll
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val positions = (0 until titleContainer.childCount).map { positionOf(titleContainer.getChildAt(it)) }
        indicator?.onPositionDataProvide(positions)
        indicator?.onPageScrolled(selectedIndex, 0f, 0)
    }

    private fun positionOf(view: View): PositionData {
        var contentLeft = view.left
        var contentTop = view.top
        var contentRight = view.right
        var contentBottom = view.bottom
        if (view is TextView) {
            val textWidth = view.paint.measureText(view.text.toString()).toInt()
            val metrics = view.paint.fontMetrics
            val textHeight = (metrics.descent - metrics.ascent).toInt()
            contentLeft = view.left + (view.width - textWidth) / 2
            contentRight = contentLeft + textWidth
            contentTop = view.top + (view.height - textHeight) / 2
            contentBottom = contentTop + textHeight
        }
        return PositionData(
            view.left, view.top, view.right, view.bottom,
            contentLeft, contentTop, contentRight, contentBottom
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val total = titles.size
        // This always passes true for leftToRight and hands the raw offset to both titles; the
        // library works out the direction from the scroll events.
        if (position in 0 until total) titles[position].onLeave(position, total, positionOffset, true)
        if (positionOffset > 0f && position + 1 in 0 until total) {
            titles[position + 1].onEnter(position + 1, total, positionOffset, true)
        }
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selectedIndex = position
        val total = titles.size
        titles.forEachIndexed { index, title ->
            if (index == position) title.onSelected(index, total) else title.onDeselected(index, total)
        }
        indicator?.onPageSelected(position)
        val scroll = scrollView ?: return
        val selected = titleContainer.getChildAt(position) ?: return
        val target = selected.left + selected.width / 2 - (scroll.width * scrollPivotX).toInt()
        scroll.smoothScrollTo(target.coerceAtLeast(0), 0)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }

    override fun onAttachToMagicIndicator() {
        build()
    }

    override fun onDetachFromMagicIndicator() {}
}
