package com.garrovia.chat.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** A switch that shows a state set by the page (check / uncheck); taps on it do nothing. */
class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    init {
        isClickable = false
        isFocusable = false
    }

    fun check() {
        isChecked = true
    }

    fun uncheck() {
        isChecked = false
    }
}
