// Stand-in for PanelSwitchHelper's panel-change DSL (com.effective.android.panel.interfaces.listener),
// which no registry here serves: the callbacks run when the keyboard, a panel or nothing is shown.
package com.effective.android.panel.interfaces.listener

import com.effective.android.panel.view.panel.IPanelView

class OnPanelChangeListenerBuilder {
    internal var onKeyboard: (() -> Unit)? = null
    internal var onNone: (() -> Unit)? = null
    internal var onPanel: ((IPanelView?) -> Unit)? = null

    fun onKeyboard(onKeyboard: () -> Unit) {
        this.onKeyboard = onKeyboard
    }

    fun onNone(onNone: () -> Unit) {
        this.onNone = onNone
    }

    fun onPanel(onPanel: (view: IPanelView?) -> Unit) {
        this.onPanel = onPanel
    }
}
