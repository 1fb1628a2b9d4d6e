package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import res.R

/**
 * The age badge of a user card: the age on the male or female background.
 */
class GenderAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setGenderAge(isMale: Boolean, age: String?) {
        text = age.orEmpty()
        setBackgroundResource(if (isMale) R.drawable.bg_male else R.drawable.bg_female)
    }

    fun setSexAge(isMale: Boolean, age: Int) = setGenderAge(isMale, age.toString())
}
