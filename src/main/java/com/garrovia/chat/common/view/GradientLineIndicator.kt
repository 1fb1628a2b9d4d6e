/*
 * Replaces the paint's shader on every draw, so the gradient spans lineRect as it is at that draw.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Line indicator filled with a left-to-right gradient between two colours.
 */
class GradientLineIndicator(context: Context) : LinePagerIndicator(context) {

    /**
     * Both colours start at 0, which is fully transparent, until setGradientColors is called.
     */
    private var startColor = 0
    private var endColor = 0

    var mode: Int = 0
        @JvmName("currentMode")
        get
        /**
         * mode is stored here and passed on to the base class's setMode. The JvmName renames keep
         * the Java accessors from clashing with the inherited getMode and setMode.
         */
        @JvmName("changeMode")
        set(value) {
            field = value
            setMode(value)
        }

    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
    }

    override fun onDraw(canvas: Canvas) {
        linePaint.shader = LinearGradient(
            lineRect.left, 0f, lineRect.right, 0f, startColor, endColor, Shader.TileMode.CLAMP
        )
        super.onDraw(canvas)
    }
}
