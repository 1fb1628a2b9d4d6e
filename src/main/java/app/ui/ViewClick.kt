/*
 * Sets a click listener on a view, either animated or debounced. The animated path sends each
 * touch event to GreetingOverlay for the press animation and then to a GestureDetector, which
 * reports single taps and long presses. The plain path hands clicks to a ClickDebouncer subclass
 * instead.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.util.ClickDebouncer
import app.util.GreetingOverlay
import app.util.ThrottleUtil

@SuppressLint("ClickableViewAccessibility")
fun <T : View> T.setClickListener(isAnim: Boolean = false, onClickListener: View.OnClickListener) {
    if (isAnim) {
        val gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true here is needed, or the detector drops the rest of the gesture and
                // never reports a tap.
                override fun onDown(e: MotionEvent?): Boolean {
                    return true
                }

                // runCatching swallows any exception thrown by the view's long-click handling.
                override fun onLongPress(e: MotionEvent?) {
                    kotlin.runCatching {
                        super.onLongPress(e)
                        performLongClick()
                    }
                }

                // This fires only after the double-tap timeout passes, so the click runs a little
                // after the finger lifts.
                override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                    val check = ThrottleUtil
                    // 同一控件的快速重复点击直接忽略
                    return if (check.tryAcquire() && this@setClickListener.id == check.counter) {
                        true
                    } else {
                        // Storing this view's id lets the next tap compare against it.
                        check.counter = id
                        onClickListener.onClick(this@setClickListener)
                        true
                    }
                }
            })
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    GreetingOverlay.animatePress(this, true)

                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    GreetingOverlay.animatePress(this, false)
                }
            }
            // Since onDown returns true, the view consumes the whole gesture here, so its own
            // onTouchEvent and click handling never run.
            gestureDetector.onTouchEvent(event)
        }
    } else {
        setOnClickListener(object : ClickDebouncer() {
            override fun onSingleClick(v: View?) {
                super.onSingleClick(v)
                // The view may be null, in which case the callback is skipped.
                v?.let { view ->
                    onClickListener.onClick(view)
                }
            }
        })
    }
}
