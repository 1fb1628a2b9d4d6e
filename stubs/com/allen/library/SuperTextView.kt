// Stand-in for SuperTextView (com.allen.library), which no registry here serves: a row with a left,
// a center and a right text; only the members the project calls.
package com.allen.library

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

open class SuperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    fun interface OnSuperTextViewClickListener {
        fun onClickListener()
    }

    fun interface OnRightTvClickListener {
        fun onClickListener()
    }

    private val leftTextView: TextView = TextView(context)
    val centerTextView: TextView = TextView(context)
    private val rightTextView: TextView = TextView(context)

    /**
     * Only three empty TextViews are added here, and no custom attributes are read from attrs, so
     * left, center and right texts set in layout XML do not appear. The library reads them (such
     * as sCenterTextString) from its styled attributes.
     */
    init {
        addView(leftTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })
        addView(centerTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })
        centerTextView.gravity = Gravity.CENTER
    }

    val centerString: String get() = centerTextView.text.toString()

    fun setCenterString(string: CharSequence?): SuperTextView {
        centerTextView.text = string
        return this
    }

    fun setCenterTextIsBold(isBold: Boolean): SuperTextView {
        centerTextView.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return this
    }

    fun setLeftTextIsBold(isBold: Boolean): SuperTextView {
        leftTextView.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        return this
    }

    fun setOnSuperTextViewClickListener(listener: OnSuperTextViewClickListener?): SuperTextView {
        setOnClickListener(listener?.let { { _ -> it.onClickListener() } })
        return this
    }

    fun setRightTvClickListener(listener: OnRightTvClickListener?): SuperTextView {
        rightTextView.setOnClickListener(listener?.let { { _ -> it.onClickListener() } })
        return this
    }
}
