// Stand-in for PanelSwitchHelper's PanelView (com.effective.android.panel.view.panel), which no
// registry here serves: a panel frame; from XML it inflates its app:panel_layout and remembers its
// app:panel_trigger view id.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

open class PanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPanelView {

    private val triggerViewId =
        attrs?.getAttributeResourceValue(RES_AUTO, "panel_trigger", View.NO_ID) ?: View.NO_ID

    init {
        val layout = attrs?.getAttributeResourceValue(RES_AUTO, "panel_layout", 0) ?: 0
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true)
    }

    override fun getBindingTriggerViewId(): Int = triggerViewId

    private companion object {
        const val RES_AUTO = "http://schemas.android.com/apk/res-auto"
    }
}
