/*
 * A tab title that switches size, fake bold and paint style when it is selected or deselected. A
 * selected title is drawn with fill-and-stroke at 0.5 width. A deselected one goes back to a plain
 * fill at unselectedSize.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class StrokedTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : SimplePagerTitleView(context) {

    // Deselected state
    override fun onDeselected(index: Int, total: Int) {
        super.onDeselected(index, total)
        setTextSize(unselectedSize)
        paint.run {
            // Stroke width matters only for the stroke styles, so under FILL this value is inert.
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
            // Fake bold is set before the stroke style, and the order does not matter because all
            // four properties are applied before the next draw.
            isFakeBoldText = true
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT
            strokeWidth = 0.5f
        }
    }
}
