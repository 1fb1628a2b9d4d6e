/*
 * A pager tab title whose selected state combines selectedSize, fake bold and a 0.5
 * fill-and-stroke. Its deselected state uses unselectedSize with a plain fill and no bold.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class StrokedBoldTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : SimplePagerTitleView(context) {

    // Deselected state
    override fun onDeselected(index: Int, total: Int) {
        super.onDeselected(index, total)
        setTextSize(unselectedSize)
        paint.run {
            // While the style is FILL, the 0.4 stroke width is stored but not drawn.
            strokeWidth = 0.4f
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT
            isFakeBoldText = false
        }
    }

    // Selected state
    override fun onSelected(index: Int, total: Int) {
        super.onSelected(index, total)
        setTextSize(selectedSize)
        paint.run {
            strokeWidth = 0.5f
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT
            // Both bold effects are turned on here, and onDeselected turns both off again.
            isFakeBoldText = true
        }
    }
}
