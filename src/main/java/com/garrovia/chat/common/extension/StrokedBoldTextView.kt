package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import n10.e_2

/**
 * Selection switches to a 0.5 fill-and-stroke with fake bold; deselection restores unstroked fill
 * and normal weight.
 */
class StrokedBoldTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : e_2(context) {

    // Deselected state
    override fun a(index: Int, total: Int) {
        super.a(index, total)
        setTextSize(unselectedSize)
        paint.run {
            // Under FILL style Paint ignores stroke width, so 0.4 takes effect only if the style
            // changes.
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
            isFakeBoldText = true
        }
    }
}
