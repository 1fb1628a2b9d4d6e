/*
 * Calls onSingleClick when ThrottleUtil.tryAcquire() returns false or the view id differs from
 * ThrottleUtil.counter. Every instance shares that state.
 */
package app.util

import android.view.View

open class ClickDebouncer : View.OnClickListener {
    override fun onClick(v: View?) {
        val throttleUtil = ThrottleUtil
        if (!throttleUtil.tryAcquire() || v?.id != throttleUtil.counter) {
            onSingleClick(v)
            // Recording the id is what lets the next click on the same view be filtered.
            throttleUtil.counter = v?.id
        }
    }

    open fun onSingleClick(v: View?) {

    }
}
