/*
 * A pager tab title that grows to selectedSize and thickens on selection through both fake bold
 * and a 0.5 stroke. On deselection it goes back to unselectedSize with a plain fill and no fake
 * bold.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class OutlinedTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : SimplePagerTitleView(context) {
    // Deselected state
    override fun onDeselected(index: Int, total: Int) {
        super.onDeselected(index, total)
        setTextSize(unselectedSize)
        paint.run {
            // A stroke width set while the style is FILL does not change how the glyphs are drawn.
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
            // Fake bold and FILL_AND_STROKE add weight together, so a selected title looks heavier
            // than one that has only the stroke.
            isFakeBoldText = true
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT
            strokeWidth = 0.5f
        }
    }
}
