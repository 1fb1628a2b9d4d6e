// Stand-in for EasyWindow (com.hjq.window), getActivity's floating-window library, which no
// registry here serves (it is published on JitPack only). It keeps the window's settings in a
// WindowManager.LayoutParams and adds its content view to the WindowManager on show(); recycle()
// removes it. A draggable set on it moves the window with the finger.
package com.hjq.window

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.hjq.window.draggable.BaseDraggable

@Suppress("UNCHECKED_CAST")
open class EasyWindow<X>(val context: Context) {

    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val windowParams: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.CENTER
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        // Not an Activity: a window over other apps, which needs the overlay permission.
        type = if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
    }

    var contentView: View? = null
        private set
    var draggable: BaseDraggable? = null
        private set
    var isShowing = false
        private set

    fun setContentView(view: View?): X {
        contentView = view
        draggable?.start(this)
        return this as X
    }

    fun setGravity(gravity: Int): X {
        windowParams.gravity = gravity
        return update()
    }

    fun setWidth(width: Int): X {
        windowParams.width = width
        return update()
    }

    fun setHeight(height: Int): X {
        windowParams.height = height
        return update()
    }

    fun setXOffset(px: Int): X {
        windowParams.x = px
        return update()
    }

    fun setYOffset(px: Int): X {
        windowParams.y = px
        return update()
    }

    fun setDraggable(draggable: BaseDraggable?): X {
        this.draggable = draggable
        if (contentView != null) draggable?.start(this)
        return this as X
    }

    /** Adds the content view to the window manager; when already showing, applies the params. */
    fun show(): X {
        val view = contentView ?: return this as X
        if (isShowing) return update()
        windowManager.addView(view, windowParams)
        isShowing = true
        return this as X
    }

    fun update(): X {
        val view = contentView
        if (isShowing && view != null) windowManager.updateViewLayout(view, windowParams)
        return this as X
    }

    fun cancel(): X {
        val view = contentView
        if (isShowing && view != null) windowManager.removeViewImmediate(view)
        isShowing = false
        return this as X
    }

    /** Removes the window and lets go of its view. */
    fun recycle() {
        cancel()
        draggable = null
        contentView = null
    }
}
