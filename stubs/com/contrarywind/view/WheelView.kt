// Stand-in for WheelView (com.contrarywind.view), which no registry here serves: draws the items of
// its adapter around the selected one, lets a vertical drag pick another item, and reports it.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import kotlin.math.roundToInt

open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class DividerType { FILL, WRAP, CIRCLE }

    private var wheelAdapter: WheelAdapter<*>? = null
    private var listener: OnItemSelectedListener? = null
    private var visibleCount = 5
    private var lineSpacingMultiplier = 1.6f
    private var dividerType = DividerType.FILL
    private var dividerColor = Color.LTGRAY
    private var isLoop = true
    private var downY = 0f
    private var dragOffset = 0f

    private val density = resources.displayMetrics.density
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 18 * density
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }
    private val outerPaint = Paint(centerPaint).apply { color = Color.GRAY }
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = density }

    /** Read before one is set, this throws, as the library's null adapter would. */
    var adapter: WheelAdapter<*>
        get() = wheelAdapter ?: throw IllegalStateException("WheelView has no adapter")
        set(value) {
            wheelAdapter = value
            requestLayout()
            invalidate()
        }

    private var selected = 0

    /** Index of the selected item; a value outside the items is read back wrapped (cyclic) or clamped. */
    var currentItem: Int
        get() {
            val count = itemsCount
            return when {
                count == 0 -> 0
                isLoop -> ((selected % count) + count) % count
                else -> selected.coerceIn(0, count - 1)
            }
        }
        set(value) {
            selected = value
            invalidate()
        }

    val itemsCount: Int get() = wheelAdapter?.getItemsCount() ?: 0

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setItemsVisibleCount(visibleCount: Int) {
        // The library stores two more rows than this (the odd count plus 2, drawn partly past the
        // edges). So for the same setting this wheel measures and draws fewer rows.
        this.visibleCount = if (visibleCount % 2 == 0) visibleCount + 1 else visibleCount
        requestLayout()
    }

    fun setLineSpacingMultiplier(lineSpacingMultiplier: Float) {
        this.lineSpacingMultiplier = lineSpacingMultiplier.coerceIn(1f, 4f)
        requestLayout()
    }

    fun setDividerType(dividerType: DividerType) {
        this.dividerType = dividerType
        invalidate()
    }

    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        invalidate()
    }

    fun setDividerWidth(dividerWidth: Int) {
        dividerPaint.strokeWidth = dividerWidth.toFloat()
        invalidate()
    }

    fun setCyclic(cyclic: Boolean) {
        isLoop = cyclic
        invalidate()
    }

    private val itemHeight: Float get() = centerPaint.textSize * lineSpacingMultiplier

    private fun itemText(index: Int): String? {
        val count = itemsCount
        if (count == 0) return null
        val i = if (isLoop) ((index % count) + count) % count else index
        if (i !in 0 until count) return null
        return wheelAdapter?.getItem(i)?.toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (itemHeight * visibleCount).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        val cx = width / 2f
        val half = visibleCount / 2
        val shift = (dragOffset / itemHeight).roundToInt()
        for (row in -half..half) {
            val text = itemText(currentItem - shift + row) ?: continue
            val y = centerY + row * itemHeight - (centerPaint.descent() + centerPaint.ascent()) / 2
            canvas.drawText(text, cx, y, if (row == 0) centerPaint else outerPaint)
        }
        dividerPaint.color = dividerColor
        val top = centerY - itemHeight / 2
        val bottom = centerY + itemHeight / 2
        // CIRCLE falls into this else branch and is drawn as the same two short lines as WRAP. The
        // library draws a circle around the centre item for CIRCLE.
        val (left, right) = if (dividerType == DividerType.FILL) 0f to width.toFloat()
        else {
            val textWidth = itemText(currentItem)?.let { centerPaint.measureText(it) } ?: 0f
            (cx - textWidth / 2 - 8 * density) to (cx + textWidth / 2 + 8 * density)
        }
        canvas.drawLine(left, top, right, top, dividerPaint)
        canvas.drawLine(left, bottom, right, bottom, dividerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || itemsCount == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                dragOffset = 0f
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragOffset = event.y - downY
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragOffset = event.y - downY
                val rows = (dragOffset / itemHeight).roundToInt()
                val tappedRow = if (rows == 0 && event.actionMasked == MotionEvent.ACTION_UP)
                    ((event.y - height / 2f) / itemHeight).roundToInt() else 0
                dragOffset = 0f
                parent?.requestDisallowInterceptTouchEvent(false)
                val before = currentItem
                // A release jumps straight to the new item, with no fling or settling animation,
                // and the listener below is called at once on this thread. The library scrolls
                // smoothly and posts the callback after a short delay.
                currentItem = currentItem - rows + tappedRow
                invalidate()
                if (currentItem != before || rows != 0 || tappedRow != 0) {
                    listener?.onItemSelected(currentItem)
                }
            }
        }
        return true
    }
}
