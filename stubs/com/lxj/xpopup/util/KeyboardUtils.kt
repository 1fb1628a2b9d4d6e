// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves:
// the soft-keyboard helper the app calls.
package com.lxj.xpopup.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /** Focuses the view's focused child (or the view) and asks the input method to show. */
    @JvmStatic
    fun showSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        val target = view.findFocus() ?: view
        target.isFocusable = true
        target.isFocusableInTouchMode = true
        target.requestFocus()
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }
}
