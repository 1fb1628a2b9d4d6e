package viewutil

import android.view.View

/** A click listener whose clicks are handled in onViewClick. */
abstract class ViewClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        onViewClick(v)
    }

    abstract fun onViewClick(view: View?)
}
