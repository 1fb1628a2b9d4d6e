// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no
// registry here serves: a rounded line under the selected title that slides with the pager.
// Modes: 0 spans the whole title, 1 the title's text, 2 a fixed line width centred on the title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

open class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {

    private var lineMode = 0
    private var lineHeight = 3 * context.resources.displayMetrics.density
    private var lineWidth = 0f
    private var roundRadius = 0f
    private var yOffset = 0f
    private var colors: List<Int> = emptyList()
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()
    private var positions: List<PositionData> = emptyList()

    protected val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    /** Where the line is drawn, updated as the pager scrolls. */
    protected val lineRect = RectF()

    fun setMode(mode: Int) {
        lineMode = mode
    }

    fun setLineHeight(height: Float) {
        lineHeight = height
    }

    fun setLineWidth(width: Float) {
        lineWidth = width
    }

    fun setRoundRadius(radius: Float) {
        roundRadius = radius
    }

    fun setYOffset(offset: Float) {
        yOffset = offset
    }

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    fun setStartInterpolator(interpolator: Interpolator?) {
        startInterpolator = interpolator ?: LinearInterpolator()
    }

    fun setEndInterpolator(interpolator: Interpolator?) {
        endInterpolator = interpolator ?: LinearInterpolator()
    }

    private fun lineLeft(data: PositionData): Float = when (lineMode) {
        1 -> data.contentLeft.toFloat()
        2 -> data.left + (data.right - data.left - lineWidth) / 2
        else -> data.left.toFloat()
    }

    private fun lineRight(data: PositionData): Float = when (lineMode) {
        1 -> data.contentRight.toFloat()
        2 -> data.left + (data.right - data.left + lineWidth) / 2
        else -> data.right.toFloat()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        // Positions outside the list are clamped to the end titles here; the library instead makes
        // up positions beyond the ends.
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        // This takes one colour per page; the library blends the current and next page colours by
        // the scroll offset.
        if (colors.isNotEmpty()) linePaint.color = colors[position.coerceAtLeast(0) % colors.size]
        val startLeft = lineLeft(current)
        val startRight = lineRight(current)
        lineRect.left = startLeft + (lineLeft(next) - startLeft) *
            startInterpolator.getInterpolation(positionOffset)
        lineRect.right = startRight + (lineRight(next) - startRight) *
            endInterpolator.getInterpolation(positionOffset)
        lineRect.top = height - lineHeight - yOffset
        lineRect.bottom = height - yOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        onPageScrolled(position, 0f, 0)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, linePaint)
    }
}
