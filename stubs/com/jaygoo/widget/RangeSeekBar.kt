// Stand-in for RangeSeekBar (com.jaygoo.widget), which no registry here serves: a bar with one thumb
// (single mode) or two (range mode) over [min, max]; dragging or setProgress moves the thumbs, values
// snap to the steps when steps are set, and every change is reported to the listener.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Unlike the library, this stub reads none of its XML attributes (such as rsb_mode, rsb_min or
 * rsb_max) and draws each thumb as a plain circle with its value as text above it, where the
 * library draws thumb drawables and indicator bubbles. Mode, range, steps and formats come only
 * from the setters, and leftSeekBar and rightSeekBar only read back the two values.
 */
open class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        const val SEEK_BAR_MODE_SINGLE = 1
        const val SEEK_BAR_MODE_RANGE = 2
    }

    private var seekBarMode = SEEK_BAR_MODE_RANGE
    private var minProgress = 0f
    private var maxProgress = 100f
    private var minInterval = 0f
    private var steps = 0
    private var decimalFormat: DecimalFormat? = null
    private var stringFormat: String? = null
    private var listener: OnRangeChangedListener? = null
    internal var leftValue = 0f
    internal var rightValue = 100f
    private var dragging: SeekBar? = null

    val leftSeekBar: SeekBar = SeekBar(this, true)
    val rightSeekBar: SeekBar = SeekBar(this, false)

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
        color = Color.DKGRAY
    }

    fun setSeekBarMode(mode: Int) {
        seekBarMode = mode
        if (mode == SEEK_BAR_MODE_SINGLE) rightValue = maxProgress
        invalidate()
    }

    fun setRange(min: Float, max: Float) {
        setRange(min, max, minInterval)
    }

    fun setRange(min: Float, max: Float, minInterval: Float) {
        val leftAtMin = leftValue <= minProgress
        val rightAtMax = rightValue >= maxProgress
        minProgress = min
        maxProgress = max
        this.minInterval = minInterval
        leftValue = if (leftAtMin) min else clamp(leftValue)
        rightValue = if (rightAtMax) max else clamp(rightValue)
        invalidate()
    }

    fun setSteps(steps: Int) {
        this.steps = steps
        invalidate()
    }

    fun setIndicatorTextDecimalFormat(formatPattern: String) {
        decimalFormat = DecimalFormat(formatPattern)
        invalidate()
    }

    fun setIndicatorTextStringFormat(formatPattern: String) {
        stringFormat = formatPattern
        invalidate()
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    /** Single value: moves the left thumb; in single mode the right end stays at max. */
    fun setProgress(value: Float) {
        setProgress(value, if (seekBarMode == SEEK_BAR_MODE_SINGLE) maxProgress else rightValue.coerceAtLeast(value))
    }

    fun setProgress(leftValue: Float, rightValue: Float) {
        val left = snap(clamp(leftValue))
        val right = snap(clamp(rightValue))
        this.leftValue = left
        this.rightValue = if (seekBarMode == SEEK_BAR_MODE_SINGLE) maxProgress else maxOf(right, left + minInterval).coerceAtMost(maxProgress)
        invalidate()
        listener?.onRangeChanged(this, this.leftValue, this.rightValue, false)
    }

    private fun clamp(value: Float) = value.coerceIn(minProgress, maxOf(minProgress, maxProgress))

    private fun snap(value: Float): Float {
        if (steps <= 0 || maxProgress <= minProgress) return value
        val stepSize = (maxProgress - minProgress) / steps
        return minProgress + ((value - minProgress) / stepSize).roundToInt() * stepSize
    }

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun xOf(value: Float): Float {
        val span = maxProgress - minProgress
        val fraction = if (span <= 0f) 0f else (value - minProgress) / span
        return trackStart + fraction * (trackEnd - trackStart)
    }

    private fun valueAt(x: Float): Float {
        val trackWidth = trackEnd - trackStart
        val fraction = if (trackWidth <= 0f) 0f else ((x - trackStart) / trackWidth).coerceIn(0f, 1f)
        return minProgress + fraction * (maxProgress - minProgress)
    }

    private fun indicatorText(value: Float): String {
        val number = decimalFormat?.format(value.toDouble()) ?: value.toString()
        return stringFormat?.let { String.format(it, number) } ?: number
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (thumbRadius * 2 + textPaint.textSize * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height - paddingBottom - thumbRadius - density
        linePaint.color = Color.LTGRAY
        canvas.drawLine(trackStart, cy, trackEnd, cy, linePaint)
        val leftX = xOf(leftValue)
        val rightX = if (seekBarMode == SEEK_BAR_MODE_SINGLE) leftX else xOf(rightValue)
        linePaint.color = Color.rgb(0xFF, 0x52, 0x52)
        canvas.drawLine(if (seekBarMode == SEEK_BAR_MODE_SINGLE) trackStart else leftX, cy, rightX, cy, linePaint)
        canvas.drawCircle(leftX, cy, thumbRadius, linePaint)
        canvas.drawText(indicatorText(leftValue), leftX, cy - thumbRadius - density * 2, textPaint)
        if (seekBarMode == SEEK_BAR_MODE_RANGE) {
            canvas.drawCircle(rightX, cy, thumbRadius, linePaint)
            canvas.drawText(indicatorText(rightValue), rightX, cy - thumbRadius - density * 2, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toRight = seekBarMode == SEEK_BAR_MODE_RANGE &&
                    abs(event.x - xOf(rightValue)) < abs(event.x - xOf(leftValue))
                val bar = if (toRight) rightSeekBar else leftSeekBar
                dragging = bar
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, bar.isLeft)
                moveTo(bar, event.x)
                return true
            }
            MotionEvent.ACTION_MOVE -> dragging?.let { moveTo(it, event.x) }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging?.let {
                moveTo(it, event.x)
                dragging = null
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this, it.isLeft)
            }
        }
        return dragging != null || super.onTouchEvent(event)
    }

    private fun moveTo(bar: SeekBar, x: Float) {
        val value = snap(valueAt(x))
        if (bar.isLeft) {
            leftValue = if (seekBarMode == SEEK_BAR_MODE_RANGE) minOf(value, rightValue - minInterval).coerceAtLeast(minProgress) else value
        } else {
            rightValue = maxOf(value, leftValue + minInterval).coerceAtMost(maxProgress)
        }
        invalidate()
        listener?.onRangeChanged(this, leftValue, rightValue, true)
    }
}
