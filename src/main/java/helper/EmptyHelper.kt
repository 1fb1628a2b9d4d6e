package helper

import android.view.View

/**
 * Shows emptyView while the page's check says its list is empty.
 */
class EmptyHelper(private val emptyView: View) {

    fun setEmptyCheck(isEmpty: () -> Boolean) {
        emptyView.visibility = if (isEmpty()) View.VISIBLE else View.GONE
    }
}
