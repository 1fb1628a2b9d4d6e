/*
 * A pager tab title that swaps its text size and paint style on selection. Selected titles use
 * selectedSize with fill-and-stroke at a 0.5 stroke width. Deselected titles use unselectedSize
 * with a plain fill.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FillStrokeTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : SimplePagerTitleView(context) {
    // Deselected state
    override fun onDeselected(index: Int, total: Int) {
        super.onDeselected(index, total)
        // setTextSize with a single argument takes scaled pixels (sp).
        setTextSize(unselectedSize)
        paint.run {
            // This stroke width has no visible effect while the style is FILL.
            strokeWidth = 0.4f
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT
            // Fake bold is cleared here, but onSelected never sets it, so the heavier look on
            // selection comes only from the stroke.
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
        }
    }
}
