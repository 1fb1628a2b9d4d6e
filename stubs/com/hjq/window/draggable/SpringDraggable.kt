// Stand-in for EasyWindow's SpringDraggable (com.hjq.window.draggable), which no registry here
// serves: after a drag the window springs back to the nearest screen edge of its orientation.
package com.hjq.window.draggable

import android.view.View

class SpringDraggable(private val orientation: Int = ORIENTATION_HORIZONTAL) : BaseDraggable() {

    override fun onDragEnd(view: View) {
        val w = window ?: return
        val metrics = view.resources.displayMetrics
        val params = w.windowParams
        if (orientation == ORIENTATION_HORIZONTAL) {
            val maxX = metrics.widthPixels - view.width
            params.x = if (params.x + view.width / 2 < metrics.widthPixels / 2) 0 else maxX.coerceAtLeast(0)
        } else {
            val maxY = metrics.heightPixels - view.height
            params.y = if (params.y + view.height / 2 < metrics.heightPixels / 2) 0 else maxY.coerceAtLeast(0)
        }
        w.update()
    }

    companion object {
        const val ORIENTATION_HORIZONTAL = 0
        const val ORIENTATION_VERTICAL = 1
    }
}
