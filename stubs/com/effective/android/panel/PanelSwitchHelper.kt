// Stand-in for PanelSwitchHelper (com.effective.android.panel), which no registry here serves:
// switches a window between the soft keyboard, one of the PanelViews under its root, and nothing,
// and tells the panel-change listeners which one is shown.
package com.effective.android.panel

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelContainer

/**
 * Switches a window among the soft keyboard, one IPanelView child of the PanelContainer, and
 * nothing, by setting view visibilities, calling InputMethodManager and telling the panel-change
 * listeners. Unlike the library, this stub never measures the keyboard height, never sizes a panel
 * to it and never resizes or scrolls the content. The content-scroll measurers its Builder
 * collects are never read.
 */
class PanelSwitchHelper private constructor(builder: Builder) {

    private val window: Window? = builder.window
    private val root: View? = builder.root
    private val panelChangeListeners = builder.panelChangeListeners.toList()
    private val logTrack = builder.logTrack
    private val container: PanelContainer? = root?.let { find(it, PanelContainer::class.java) }
    private val editText: EditText? = root?.let { find(it, EditText::class.java) }
    private val panels: List<View> = container?.let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filter { it is IPanelView }
    } ?: emptyList()
    private var state = STATE_NONE
    private var shownPanel: View? = null

    init {
        panels.forEach { panel ->
            panel.visibility = View.GONE
            val triggerId = (panel as IPanelView).getBindingTriggerViewId()
            if (triggerId != View.NO_ID) {
                root?.findViewById<View>(triggerId)?.setOnClickListener {
                    if (state == STATE_PANEL && shownPanel === panel) toKeyboardState() else toPanelState(triggerId)
                }
            }
        }
        editText?.setOnClickListener { toKeyboardState() }
        editText?.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) toKeyboardState() }
    }

    fun toKeyboardState() {
        if (state == STATE_KEYBOARD) return
        showPanel(null)
        changeState(STATE_KEYBOARD) { it.onKeyboard?.invoke() }
        editText?.let { edit ->
            edit.requestFocus()
            inputMethodManager()?.showSoftInput(edit, 0)
        }
    }

    /** Shows the panel whose trigger view has this id. */
    fun toPanelState(triggerViewId: Int) {
        val panel = panels.firstOrNull { (it as IPanelView).getBindingTriggerViewId() == triggerViewId } ?: return
        hideKeyboard()
        showPanel(panel)
        changeState(STATE_PANEL) { it.onPanel?.invoke(panel as IPanelView) }
    }

    /** Hides the keyboard and every panel. */
    fun resetState() {
        hideKeyboard()
        showPanel(null)
        changeState(STATE_NONE) { it.onNone?.invoke() }
    }

    private fun showPanel(panel: View?) {
        shownPanel = panel
        panels.forEach { it.visibility = if (it === panel) View.VISIBLE else View.GONE }
        container?.visibility = if (panel == null) View.GONE else View.VISIBLE
    }

    private fun hideKeyboard() {
        val token = editText?.windowToken ?: window?.decorView?.windowToken ?: return
        inputMethodManager()?.hideSoftInputFromWindow(token, 0)
    }

    private fun inputMethodManager(): InputMethodManager? =
        (editText?.context ?: root?.context)?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    private fun changeState(newState: Int, notify: (OnPanelChangeListenerBuilder) -> Unit) {
        if (logTrack) Log.d("PanelSwitchHelper", "state $state -> $newState")
        state = newState
        panelChangeListeners.forEach(notify)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }

    class Builder(internal val window: Window?, internal val root: View?) {
        internal val panelChangeListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val contentScrollMeasurers = mutableListOf<ContentScrollMeasurerBuilder>()
        internal var logTrack = false

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit): Builder {
            panelChangeListeners += OnPanelChangeListenerBuilder().apply(block)
            return this
        }

        fun addContentScrollMeasurer(block: ContentScrollMeasurerBuilder.() -> Unit): Builder {
            contentScrollMeasurers += ContentScrollMeasurerBuilder().apply(block)
            return this
        }

        fun logTrack(logTrack: Boolean): Builder {
            this.logTrack = logTrack
            return this
        }

        @JvmOverloads
        fun build(showKeyboard: Boolean = false): PanelSwitchHelper {
            val helper = PanelSwitchHelper(this)
            if (showKeyboard) helper.toKeyboardState()
            return helper
        }
    }

    private companion object {
        const val STATE_NONE = 0
        const val STATE_KEYBOARD = 1
        const val STATE_PANEL = 2
    }
}
