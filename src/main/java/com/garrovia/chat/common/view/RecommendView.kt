package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The area of a recommend row that holds the recommended content.
 */
class RecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
