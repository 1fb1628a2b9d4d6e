// Stand-in for MagicIndicator's SimplePagerTitleView (net.lucode.hackware.magicindicator), which no
// registry here serves: a one-line centred tab label drawn in the selected or the normal colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A centred, single-line tab label, cut with an ellipsis at the end, that sets its text colour
 * only when selected or deselected.
 */
open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {

    private var selectedColor = 0
    private var normalColor = 0

    init {
        gravity = Gravity.CENTER
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        setTextColor(color)
    }

    override fun onSelected(index: Int, total: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, total: Int) {
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, total: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, total: Int, enterPercent: Float, leftToRight: Boolean) {}
}
