package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import n10.e_2

/**
 * Selection adds a 0.5 stroke over the fill; fake bold is cleared on deselection but never set
 * here.
 */
class FillStrokeTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : e_2(context) {
    // Deselected state
    override fun a(index: Int, total: Int) {
        super.a(index, total)
        setTextSize(unselectedSize)
        paint.run {
            // Stroke width is ignored while style is FILL, so 0.4 has no visible effect.
            strokeWidth = 0.4f
            style = Paint.Style.FILL
            typeface = Typeface.DEFAULT
            isFakeBoldText = false
        }
    }

    // Selected state
    override fun c(index: Int, total: Int) {
        super.c(index, total)
        setTextSize(selectedSize)
        paint.run {
            strokeWidth = 0.5f
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT
        }
    }
}
