package com.garrovia.chat.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.domain.R

/**
 * Title bar of an editing page: back icon at the start and, at the end, the action that sends the
 * edit: the layout's word (android:text) on a button, or without one the "more" icon. Enabling or
 * disabling the bar enables or disables that action.
 */
class EditTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()

    private val ivBack = ImageView(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setColorFilter(ContextCompat.getColor(context, R.color.backIcon))
        scaleType = ImageView.ScaleType.CENTER
    }

    // Nullable because FrameLayout's constructor may call setEnabled before this is set.
    private var ivRightMore: View? = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run { getText(0).also { recycle() } }
        ?.let { word -> TextView(context).apply { text = word; gravity = Gravity.CENTER; setTextColor(Color.WHITE); setBackgroundResource(R.drawable.placeholder_button) } }
        ?: ImageView(context).apply {
            setImageResource(R.drawable.ic_title_more)
            scaleType = ImageView.ScaleType.CENTER
        }

    init {
        minimumHeight = barHeight
        addView(ivBack, LayoutParams(barHeight, barHeight, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(ivRightMore, LayoutParams(barHeight, barHeight, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setIvBackClick(onClick: () -> Unit) {
        ivBack.setOnClickListener { onClick() }
    }

    fun setRightMoreClick(onClick: () -> Unit) {
        ivRightMore?.setOnClickListener { onClick() }
    }

    fun setRightMoreEnable(enable: Boolean) {
        ivRightMore?.isEnabled = enable
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setRightMoreEnable(enabled)
    }
}
