/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager, taking an activity, a
 * view or a context as the anchor for each request.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

public object KeyboardUtils2 {

   /**
     * Hide keyboard
     */
    public fun hideKeyboard(activity: Activity?) {
        (activity?.getSystemService("input_method") as InputMethodManager?)?.hideSoftInputFromWindow(
            activity?.window?.decorView?.windowToken,
            0
        )
    }

    public fun hideKeyboardFromView(v: View) {
        val imm: InputMethodManager =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the view's window token, which is null while the view is detached.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    public fun hideKeyboard(view: View) = hideKeyboardFromView(view)

    /**
     * Focuses the view and shows the keyboard once the view is on screen
     */
    public fun showKeyboardDelayed(view: View?) {
        // Waits 200 ms so that focus and the keyboard request come after the view is on screen; a
        // null view skips both.
        view?.postDelayed({
            view.requestFocus()
            showKeyboard(view)
        }, 200)
    }

    /**
     * Show keyboard
     */
    public fun showKeyboard(view: View?) {
        (view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
            view,
            InputMethodManager.SHOW_FORCED
        )
    }

    /**
     * Toggle keyboard
     */
    public fun toggleKeyboard(context: Context) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Shows the keyboard if it is hidden and hides it if it is shown; HIDE_NOT_ALWAYS is
        // passed as the hide flag with no show flags.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
