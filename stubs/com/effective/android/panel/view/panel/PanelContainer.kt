// Stand-in for PanelSwitchHelper's PanelContainer (com.effective.android.panel.view.panel), which no
// registry here serves: the frame holding the PanelViews, hidden until a panel is shown.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PanelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        visibility = GONE
    }
}
