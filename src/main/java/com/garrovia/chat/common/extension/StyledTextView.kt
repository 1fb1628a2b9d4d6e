/*
 * A tab title that changes only its text size and fake bold when it is selected or deselected. The
 * paint style and stroke width stay as they are.
 */
package com.garrovia.chat.common.extension

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class StyledTextView(
        context: Context,
        private val selectedSize: Float,
        private val unselectedSize: Float
) : SimplePagerTitleView(context) {
    // Deselected state
    override fun onDeselected(index: Int, total: Int) {
        super.onDeselected(index, total)
        setTextSize(unselectedSize)
        // The typeface is reset to DEFAULT in both states, so a typeface set on the view elsewhere
        // is replaced.
        paint.typeface = Typeface.DEFAULT
        paint.isFakeBoldText = false
    }

    // Selected state
    override fun onSelected(index: Int, total: Int) {
        super.onSelected(index, total)
        setTextSize(selectedSize)
        paint.isFakeBoldText = true
        paint.typeface = Typeface.DEFAULT
    }
}
