package com.garrovia.chat.common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.domain.R

/**
 * A page's title bar: back icon at the start, the title in the middle and, at the end, a "more"
 * icon (hidden until a page shows it) and a text button (shown once it has text). A layout may give
 * the title and the text button's word (app:titleText, app:rightText).
 */
class BaseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()

    val ivBackBar: ImageView? = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        scaleType = ImageView.ScaleType.CENTER
    }
    val tvTitleBar: TextView? = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(ContextCompat.getColor(context, R.color.backIcon))
    }
    val ivRightMoreBar: ImageView? = ImageView(context).apply {
        setImageResource(R.drawable.ic_title_more)
        scaleType = ImageView.ScaleType.CENTER
        isVisible = false
    }
    private val tvRightBar = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        isVisible = false
    }

    init {
        minimumHeight = barHeight
        addView(ivBackBar, LayoutParams(barHeight, barHeight, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(tvTitleBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(ivRightMoreBar, LayoutParams(barHeight, barHeight, Gravity.END or Gravity.CENTER_VERTICAL))
        addView(tvRightBar, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END or Gravity.CENTER_VERTICAL).apply {
            marginEnd = barHeight / 3
        })
        // Back closes the host page unless the page sets its own action (setIvBackClick).
        ivBackBar?.setOnClickListener { (context as? Activity)?.finish() }
        context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar).apply {
            setTitle(getString(R.styleable.BaseTitleBar_titleText))
            setRightText(getString(R.styleable.BaseTitleBar_rightText))
            recycle()
        }
    }

    fun setTitle(title: String?) {
        tvTitleBar?.text = title
    }

    fun setRightText(text: String?) {
        tvRightBar.text = text
        tvRightBar.isVisible = !text.isNullOrEmpty()
    }

    fun setIvBackClick(onClick: () -> Unit) {
        ivBackBar?.setOnClickListener { onClick() }
    }

    fun setRightTvClick(onClick: () -> Unit) {
        tvRightBar.setOnClickListener { onClick() }
    }

    /** Shows the "more" icon and runs onClick when it is tapped. */
    fun setRightMoreClick(onClick: () -> Unit) {
        ivRightMoreBar?.isVisible = true
        ivRightMoreBar?.setOnClickListener { onClick() }
    }

    /** Shows the "more" icon with the drawable resource. */
    fun setRightImageView(drawableRes: Int) {
        ivRightMoreBar?.setImageResource(drawableRes)
        ivRightMoreBar?.isVisible = true
    }

    /** Tints the back icon with the colour resource. */
    fun setIvBackColor(colorRes: Int) {
        ivBackBar?.setColorFilter(ContextCompat.getColor(context, colorRes))
    }

    /** Tints the back and "more" icons with the colour resource. */
    fun setFilterColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        ivBackBar?.setColorFilter(color)
        ivRightMoreBar?.setColorFilter(color)
    }
}
