// Stand-in for MagicIndicator's CommonPagerTitleView (net.lucode.hackware.magicindicator), which no
// registry here serves: a tab title showing any content view; title events go to its listener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class CommonPagerTitleView(context: Context) : FrameLayout(context), IPagerTitleView {

    interface OnPagerTitleChangeListener {
        fun onSelected(index: Int, total: Int)

        fun onDeselected(index: Int, total: Int)

        fun onLeave(index: Int, total: Int, leavePercent: Float, leftToRight: Boolean)

        fun onEnter(index: Int, total: Int, enterPercent: Float, leftToRight: Boolean)
    }

    private var listener: OnPagerTitleChangeListener? = null

    /**
     * Only a View is taken here; the library also has an overload that takes a layout resource id.
     */
    fun setContentView(contentView: View) {
        removeAllViews()
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnPagerTitleChangeListener(listener: OnPagerTitleChangeListener?) {
        this.listener = listener
    }

    override fun onSelected(index: Int, total: Int) {
        listener?.onSelected(index, total)
    }

    override fun onDeselected(index: Int, total: Int) {
        listener?.onDeselected(index, total)
    }

    override fun onLeave(index: Int, total: Int, leavePercent: Float, leftToRight: Boolean) {
        listener?.onLeave(index, total, leavePercent, leftToRight)
    }

    override fun onEnter(index: Int, total: Int, enterPercent: Float, leftToRight: Boolean) {
        listener?.onEnter(index, total, enterPercent, leftToRight)
    }
}
