// Stand-in for PanelSwitchHelper's IPanelView (com.effective.android.panel.view.panel), which no
// registry here serves: a panel the helper can show, opened by a tap on its trigger view.
package com.effective.android.panel.view.panel

interface IPanelView {
    /** Id of the view whose tap opens this panel, or View.NO_ID. */
    fun getBindingTriggerViewId(): Int
}
