package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dp2px

/**
 * A row of tag labels on a home card.
 */
class TagHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Shows tags; replace drops the labels shown before, otherwise they are appended. */
    fun setTags(tags: List<String>, replace: Boolean) {
        if (replace) removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = tag
                setPadding(dp2px(6), dp2px(2), dp2px(6), dp2px(2))
            })
        }
    }
}
