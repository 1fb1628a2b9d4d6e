package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Typeface
import n10.e_2

/**
 * Tab label that changes size and fake bold on selection; typeface stays DEFAULT either way.
 */
class StyledTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : e_2(context) {
    // Deselected state
    override fun a(index: Int, total: Int) {
        super.a(index, total)
        setTextSize(unselectedSize)
        paint.typeface = Typeface.DEFAULT
        paint.isFakeBoldText = false
    }

    // Selected state
    override fun c(index: Int, total: Int) {
        super.c(index, total)
        setTextSize(selectedSize)
        paint.isFakeBoldText = true
        paint.typeface = Typeface.DEFAULT
    }
}
