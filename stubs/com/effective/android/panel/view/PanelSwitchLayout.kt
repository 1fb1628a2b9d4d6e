// Stand-in for PanelSwitchHelper's PanelSwitchLayout (com.effective.android.panel.view), which no
// registry here serves: the vertical container holding the content area and the PanelContainer.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class PanelSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
