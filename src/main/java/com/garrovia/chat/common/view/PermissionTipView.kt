package com.garrovia.chat.common.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The note at the top of the screen that says what a permission being asked for is used for.
 * It goes away when the page gets the focus back (the system's permission dialog closed) or when
 * tapped.
 */
class PermissionTipView(context: Context, title: String, content: String) : LinearLayout(context) {

    private var lostFocus = false

    init {
        orientation = VERTICAL
        val padding = dp(14)
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = dp(10).toFloat()
        }
        addView(TextView(context).apply {
            text = title
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            typeface = Typeface.DEFAULT_BOLD
        })
        addView(TextView(context).apply {
            text = content.trimEnd()
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setPadding(0, dp(6), 0, 0)
        })
        setOnClickListener { remove() }
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!hasWindowFocus) lostFocus = true else if (lostFocus) remove()
    }

    private fun remove() {
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        /** Shows the note over the activity of context; without an activity nothing is shown. */
        fun show(context: Context, title: String, content: String) {
            val activity = context as? Activity ?: return
            val decor = activity.window.decorView as ViewGroup
            val tip = PermissionTipView(activity, title, content)
            val margin = tip.dp(12)
            decor.addView(tip, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP
            ).apply { setMargins(margin, margin * 3, margin, 0) })
        }
    }
}
