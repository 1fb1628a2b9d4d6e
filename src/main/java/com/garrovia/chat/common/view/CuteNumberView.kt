/*
 * Stacks a picture that fills the frame under a centred number that only takes the space it needs.
 * bind is the one entry point, and each call sets visibility, text and the picture load together.
 */
package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.image.ImageLoader

/**
 * A user's pretty number: the number over its picture. Hidden while there is no number.
 */
class CuteNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * FIT_XY stretches the picture to the frame without keeping its aspect ratio.
     */
    private val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    private val numberText = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(picture, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(numberText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun bind(pictureUrl: String?, number: String?) {
        // A blank number such as " " hides the whole view, yet the text and picture below are
        // still set.
        isVisible = !number.isNullOrBlank()
        numberText.text = number
        ImageLoader.loadImage(picture, pictureUrl)
    }
}
