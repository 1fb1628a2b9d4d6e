/*
 * Draws the 26 letters A–Z plus # in equal vertical cells and maps a touch to the cell under the
 * finger. Down and move events update the selection, the overlay text and the listener only when
 * the cell changes. Up or cancel clears the selection and hides the overlay. Setters return this
 * so they can be chained.
 */
package com.garrovia.chat.message.contact

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The A–Z (and #) index bar beside a contact list. Touching or sliding over it reports the letter
 * under the finger to the listener, and shows that letter in the overlay view while the finger is
 * down.
 */
class SideIndexLetter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    fun interface OnLetterSelectedListener {
        fun onLetterSelected(s: String?, position: Int)
    }

    /**
     * 27 entries; the index passed to the listener is a position in this list, with 26 meaning #.
     */
    private val letters = ('A'..'Z').map { it.toString() } + "#"
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var overlay: TextView? = null
    private var listener: OnLetterSelectedListener? = null
    /**
     * -1 means no touch is active; it is reset on release, so the next press reports its letter
     * even if it is the same one.
     */
    private var selected = -1

    /** The view that shows the selected letter while the bar is touched. */
    fun setOverlayView(view: TextView?): SideIndexLetter {
        overlay = view
        // Hidden at once; it becomes visible only during a touch.
        view?.visibility = GONE
        return this
    }

    fun setOnLetterSelectedListener(listener: OnLetterSelectedListener?): SideIndexLetter {
        this.listener = listener
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each letter gets an equal share of the height; at 540px that is 540 / 27 = 20px per
        // cell.
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.isFakeBoldText = i == selected
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyph
            // vertically on the cell's midpoint.
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Scales y to a cell index and clamps it, so touches above or below the bar pick A
                // or #. For example, y = 45 on a 540px bar gives 45 / 540 × 27 = 2.25, which
                // truncates to 2, so C.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                // Sliding within one cell sends no repeated callbacks and does not redraw.
                if (index != selected) {
                    selected = index
                    overlay?.text = letters[index]
                    overlay?.visibility = VISIBLE
                    listener?.onLetterSelected(letters[index], index)
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selected = -1
                overlay?.visibility = GONE
                invalidate()
            }
        }
        // Returns true for every event, so after ACTION_DOWN the view keeps receiving the moves
        // and the release.
        return true
    }
}
