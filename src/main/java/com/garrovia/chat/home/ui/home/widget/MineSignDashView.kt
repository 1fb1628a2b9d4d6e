/*
 * Draws a horizontal dashed line through the vertical middle of the view, split at a point set by
 * progress out of 6. The part left of the split uses one colour and the rest uses another.
 * onSizeChanged stores the size that onDraw reads, and setProgress updates the split and triggers
 * a redraw.
 */
package com.garrovia.chat.home.ui.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.dp2px

class MineSignDashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var viewWidth: Int = 0

    var viewHeight: Int = 0

    val paint: Paint = Paint()

    /**
     * Measured in sixths of the width; it starts at 6, so the whole line uses the first colour
     * until setProgress is called.
     */
    private var progress = 6

    init {

        paint.apply {
            strokeWidth = 1.dp2px().toFloat()
            style = Paint.Style.STROKE
            //虚线线段间距;
            pathEffect = DashPathEffect(floatArrayOf(2.dp2px().toFloat(), 5.dp2px().toFloat()), 5.dp2px().toFloat())
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)


        // The multiply runs before the integer division, so a full progress of 6 reaches the
        // whole width.
        canvas?.save()

        //第一段虚线的结束坐标
        val endAs = viewWidth * progress / 6

        // The one shared paint is recoloured before each segment, so this assignment must stay
        // ahead of the first drawLine.
        paint.color = Color.parseColor("#FF9228FF")

        //画第一段虚线
        canvas?.drawLine(0f, viewHeight / 2f, endAs.toFloat(), viewHeight / 2f, paint)

        // For example, with a width of 300 and progress 2, the split is at 100, so this segment
        // covers 100 to 300.
        paint.color = Color.parseColor("#FFBCBCBD")
        //画第二段虚线
        canvas?.drawLine(endAs.toFloat(), viewHeight / 2f, viewWidth.toFloat(), viewHeight / 2f, paint)

        canvas?.restore()


    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    fun setProgress(value: Int) {
        // Only the upper bound is clamped, so a call of 9 stores 6.
        if (value > 6) {
            progress = 6
        } else {
            this.progress = value
        }
        invalidate()
    }

    fun getProgress(): Int {
        return this.progress
    }


}
