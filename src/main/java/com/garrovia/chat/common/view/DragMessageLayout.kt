/*
 * Intercepts only once the finger has moved past the touch slop, so children still get their taps.
 * From then on onTouchEvent moves translationY with the finger and animates it back to 0 on
 * release. Positions use rawY, in screen coordinates, because the view itself moves while it is
 * dragged.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The in-app message banner's frame: it follows a finger dragging it up and springs back when let
 * go; a tap without a drag is a normal click.
 */
class DragMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.rawY
                dragging = false
            }
            // Once this returns true, the following moves go to onTouchEvent, which still measures
            // from the downY saved here.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawY - downY) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (abs(dy) > touchSlop) dragging = true
                // coerceAtMost(0f) lets the banner only rise: a 40px pull down leaves it at 0, and
                // a 40px pull up puts it at -40.
                if (dragging) translationY = dy.coerceAtMost(0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A CANCEL never clicks, and neither does an UP that ends a drag.
                if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) performClick()
                dragging = false
                animate().translationY(0f).setDuration(200).start()
            }
        }
        // Returning true for every event keeps the rest of the gesture in this view once it has
        // started.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
