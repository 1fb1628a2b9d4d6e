// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a frame that shows its navigator (a view) and forwards pager events to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

open class MagicIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var current: IPagerNavigator? = null

    /** Read before one is set, this throws, as the library's null navigator would. */
    var navigator: IPagerNavigator
        get() = current ?: throw IllegalStateException("MagicIndicator has no navigator")
        set(value) {
            if (current === value) return
            current?.onDetachFromMagicIndicator()
            current = value
            removeAllViews()
            if (value is View) {
                addView(
                    value,
                    LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
            value.onAttachToMagicIndicator()
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        current?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        current?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        current?.onPageScrollStateChanged(state)
    }
}
