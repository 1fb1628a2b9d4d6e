// Stand-in for EasyWindow's draggable rules (com.hjq.window.draggable), which no registry here
// serves: the rule listens to touches on the window's content view and moves the window.
package com.hjq.window.draggable

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.hjq.window.EasyWindow

abstract class BaseDraggable {

    protected var window: EasyWindow<*>? = null

    private var downX = 0f
    private var downY = 0f
    private var startX = 0
    private var startY = 0
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    fun start(window: EasyWindow<*>) {
        this.window = window
        val view = window.contentView ?: return
        val slop = ViewConfiguration.get(view.context).scaledTouchSlop
        view.setOnTouchListener { v, event -> onTouch(v, event, slop) }
    }

    private fun onTouch(view: View, event: MotionEvent, slop: Int): Boolean {
        val w = window ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX; downY = event.rawY
                startX = w.windowParams.x; startY = w.windowParams.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && (Math.abs(dx) > slop || Math.abs(dy) > slop)) dragging = true
                if (dragging) {
                    w.windowParams.x = startX + dx.toInt()
                    w.windowParams.y = startY + dy.toInt()
                    w.update()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) onDragEnd(view)
                // A touch that did not move is left to the view, so its click listener still runs.
                return dragging
            }
        }
        return dragging
    }

    /** Called when the finger lifts after moving the window. */
    protected open fun onDragEnd(view: View) {}
}
