package app.text

import android.view.ViewGroup
import android.widget.TextView

/** Puts message text into a TextView. */
object TextHelper {

    /**
     * Shows [text] in [view]. With [matchParent] the view spans its parent's width; otherwise it
     * wraps its text.
     */
    fun showText(view: TextView, text: CharSequence, matchParent: Boolean = false) {
        view.text = text
        view.layoutParams?.let {
            it.width = if (matchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            view.layoutParams = it
        }
    }
}
