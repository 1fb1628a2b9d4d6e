// Stand-in for MagicIndicator's WrapPagerIndicator (net.lucode.hackware.magicindicator), which no
// registry here serves: a filled pill around the selected title's text that slides with the pager.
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

class WrapPagerIndicator(context: Context) : View(context), IPagerIndicator {

    private var verticalPadding = 0
    /**
     * This stub fixes the horizontal padding at 10dp and has no setter for it, unlike the library.
     */
    private val horizontalPadding = (10 * context.resources.displayMetrics.density).toInt()
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()
    private var positions: List<PositionData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()

    fun setVerticalPadding(padding: Int) {
        verticalPadding = padding
    }

    fun setFillColor(color: Int) {
        paint.color = color
    }

    fun setStartInterpolator(interpolator: Interpolator?) {
        startInterpolator = interpolator ?: LinearInterpolator()
    }

    fun setEndInterpolator(interpolator: Interpolator?) {
        endInterpolator = interpolator ?: LinearInterpolator()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        val startLeft = (current.contentLeft - horizontalPadding).toFloat()
        val startRight = (current.contentRight + horizontalPadding).toFloat()
        rect.left = startLeft + (next.contentLeft - horizontalPadding - startLeft) *
            startInterpolator.getInterpolation(positionOffset)
        rect.right = startRight + (next.contentRight + horizontalPadding - startRight) *
            endInterpolator.getInterpolation(positionOffset)
        rect.top = (current.contentTop - verticalPadding).toFloat()
        rect.bottom = (current.contentBottom + verticalPadding).toFloat()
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
        // The radius here is always half the height; the library also lets a round radius be set.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
