package com.garrovia.chat.common.widget.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * A settings row: its title (the layout's android:text) on the left, a content text and an arrow
 * on the right. Right type 2 hides the arrow (nothing to open); any other type shows it.
 */
class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val contentView = TextView(context)
    private val arrowView = TextView(context).apply { text = "›" }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = a.getText(0)
        a.recycle()
        contentView.gravity = Gravity.END
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(arrowView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setContent(content: String?) {
        contentView.text = content
    }

    fun setContentTextColor(color: Int) {
        contentView.setTextColor(color)
    }

    fun setContentTextColorRes(colorRes: Int) {
        contentView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun setRightType(type: Int) {
        arrowView.visibility = if (type == 2) GONE else VISIBLE
    }
}
