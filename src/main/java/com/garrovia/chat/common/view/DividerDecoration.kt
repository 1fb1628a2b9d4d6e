/*
 * getItemOffsets reserves the space for each divider and onDraw paints into that same space, so
 * the two methods must agree on where the lines go. Every setting is a plain field read on each
 * layout or draw pass, so a setter takes effect only when the list next lays out or redraws.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Divides a list's items with a line of size px drawn with drawable, below each item (or to its
 * right when horizontal), and above the first one unless drawTop is off. While hideCondition
 * answers true no divider is drawn or spaced.
 */
class DividerDecoration() : RecyclerView.ItemDecoration() {

    private var orientation = RecyclerView.VERTICAL
    /**
     * With the no-argument constructor, size stays 0 and drawable stays null. Nothing is spaced or
     * drawn until setSize and setDrawable are called.
     */
    private var size = 0
    private var drawable: Drawable? = null
    private var drawTop = true
    private var hideCondition: () -> Boolean = { false }

    constructor(context: Context, orientation: Int, size: Int, color: Int) : this() {
        this.orientation = orientation
        this.size = size
        this.drawable = ColorDrawable(color)
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    fun setSize(size: Int) {
        this.size = size
    }

    fun setDrawTop(drawTop: Boolean) {
        this.drawTop = drawTop
    }

    fun setHideCondition(condition: () -> Boolean) {
        hideCondition = condition
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hideCondition()) {
            outRect.setEmpty()
            return
        }
        // Only adapter position 0 gets the top space. A view that is being removed reports
        // NO_POSITION (-1) and counts as not first.
        val first = parent.getChildAdapterPosition(view) == 0
        if (orientation == RecyclerView.VERTICAL) {
            // With a vertical list and size 8, the first item gets 8 above and 8 below, and every
            // other item gets only 8 below.
            outRect.set(0, if (first && drawTop) size else 0, 0, size)
        } else {
            // A horizontal list gets only a right gap, and drawTop is ignored.
            outRect.set(0, 0, size, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        // Both checks are made on each pass, so when hideCondition flips, the list also needs a
        // relayout for the offsets to follow.
        if (hideCondition() || size <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                // The top line fills the space reserved above item 0, from child.top - size to
                // child.top.
                if (drawTop && parent.getChildAdapterPosition(child) == 0) {
                    divider.setBounds(child.left, child.top - size, child.right, child.top)
                    divider.draw(c)
                }
                divider.setBounds(child.left, child.bottom, child.right, child.bottom + size)
            } else {
                divider.setBounds(child.right, child.top, child.right + size, child.bottom)
            }
            // Draws the bottom or right line whose bounds were set in the branch above.
            divider.draw(c)
        }
    }
}
