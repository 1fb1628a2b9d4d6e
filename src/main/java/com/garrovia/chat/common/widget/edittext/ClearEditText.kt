package com.garrovia.chat.common.widget.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An input with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties it, any other tap on the field is reported to setOnNoClearViewClick's listener.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearIcon: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.apply {
            val size = (textSize * 1.2f).toInt()
            setBounds(0, 0, size, size)
        }

    private var noClearViewClick: (() -> Unit)? = null

    private var endIcon: Drawable? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
        setOnFocusChangeListener { _, _ -> updateClearIcon() }
    }

    fun setOnNoClearViewClick(listener: () -> Unit) {
        noClearViewClick = listener
    }

    /** Sets the icons at the start and end of the field (0 for none); the clear button still takes the end while it shows. */
    fun setDrawable(startRes: Int, endRes: Int) {
        fun icon(res: Int) = if (res == 0) null else ContextCompat.getDrawable(context, res)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        endIcon = icon(endRes)
        setCompoundDrawablesRelative(icon(startRes), null, endIcon, null)
        updateClearIcon()
    }

    private fun updateClearIcon() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (show) clearIcon else endIcon, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val icon = compoundDrawablesRelative[2]
            if (icon != null && icon === clearIcon && event.x >= width - paddingEnd - icon.bounds.width()) {
                setText("")
                return true
            }
            noClearViewClick?.invoke()
        }
        return super.onTouchEvent(event)
    }
}
