package com.garrovia.chat.common.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that shows at most two lines and ends longer text with an ellipsis.
 */
class TwoLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END
    }
}
