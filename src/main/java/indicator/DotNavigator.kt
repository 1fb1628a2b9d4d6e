/*
 * Draws a centred row of circleCount dots of radius 3dp, spaced circleSpacing px apart, in
 * unSelectColor, with the dot at currentIndex in selectColor. A MagicIndicator feeds it pager
 * events: onPageSelected moves the selected dot at once. While followTouch is on, onPageScrolled
 * also moves it and fades in the next dot in proportion to the scroll offset. Changing count or
 * spacing remeasures and redraws; changing a colour only redraws.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Page dots for a MagicIndicator: one dot per page, the current page's dot in the select colour.
 */
class DotNavigator(context: Context?) : View(context), IPagerNavigator {

    var circleCount = 1
        @JvmName("changeCircleCount") set(value) { field = value; requestLayout(); invalidate() }
    var selectColor = 0
        @JvmName("changeSelectColor") set(value) { field = value; invalidate() }
    var unSelectColor = 0
        @JvmName("changeUnSelectColor") set(value) { field = value; invalidate() }
    var circleSpacing = 0
        @JvmName("changeCircleSpacing") set(value) { field = value; requestLayout(); invalidate() }

    /**
     * 3dp in pixels, for example 6px at density 2; nothing changes it after construction.
     */
    private var radius = 3 * resources.displayMetrics.density
    private var followTouch = true
    /**
     * Written only by the pager callbacks. offset is the fraction of the way toward the next page.
     */
    private var currentIndex = 0
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setFollowTouch(followTouch: Boolean) {
        this.followTouch = followTouch
    }

    fun setCircleCount(count: Int) {
        circleCount = count
    }

    fun setSelectColor(color: Int) {
        selectColor = color
    }

    fun setUnSelectColor(color: Int) {
        unSelectColor = color
    }

    fun setCircleSpacing(spacing: Int) {
        circleSpacing = spacing
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Dots plus the gaps between them: 3 dots of radius 6px with 10px spacing give 3*12 + 2*10
        // = 56px. coerceAtLeast stops zero dots from producing a negative width.
        val width = (circleCount * radius * 2 + (circleCount - 1).coerceAtLeast(0) * circleSpacing).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((radius * 2).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val total = circleCount * radius * 2 + (circleCount - 1).coerceAtLeast(0) * circleSpacing
        // Centres the row in the view's width and shifts to the first dot's centre. For example,
        // width 100 and total 56 place the first centre at 22 + 6 = 28.
        val startX = (width - total) / 2 + radius
        val y = height / 2f
        for (i in 0 until circleCount) {
            paint.color = if (i == currentIndex) selectColor else unSelectColor
            canvas.drawCircle(startX + i * (radius * 2 + circleSpacing), y, radius, paint)
        }
        // Repaints the next dot in selectColor with alpha scaled by offset, for example 127 at
        // offset 0.5. The last dot has no next, so it gets no overlay.
        if (followTouch && offset > 0f && currentIndex + 1 < circleCount) {
            paint.color = selectColor
            paint.alpha = (255 * offset).toInt()
            canvas.drawCircle(startX + (currentIndex + 1) * (radius * 2 + circleSpacing), y, radius, paint)
            // The paint is shared by every circle, so its alpha is reset before the next frame.
            paint.alpha = 255
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // With followTouch off, scroll events are ignored and only onPageSelected moves the
        // selected dot.
        if (!followTouch) return
        currentIndex = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        currentIndex = position
        // Clearing offset removes the fading overlay once a page is settled on.
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {
        invalidate()
    }

    override fun onDetachFromMagicIndicator() {}
}
