package com.garrovia.chat.common.dialog

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrovia.chat.common.net.entity.CusViewBean

/**
 * Lays the pieces out in a row, replacing what was there: a text (colour resource, sp size, bold
 * for textStyle 1) or, with imgSrc, an image; each with its margins and, when set, size (px).
 */
fun LinearLayout.setTextBean(beans: List<CusViewBean>) {
    removeAllViews()
    beans.forEach { bean ->
        val view = if (bean.imgSrc != 0) {
            ImageView(context).apply { setImageResource(bean.imgSrc) }
        } else {
            TextView(context).apply {
                text = bean.textStr
                if (bean.textColor != 0) setTextColor(ContextCompat.getColor(context, bean.textColor))
                if (bean.textSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, bean.textSize.toFloat())
                if (bean.textStyle == 1) typeface = Typeface.DEFAULT_BOLD
            }
        }
        val params = LinearLayout.LayoutParams(
            if (bean.width > 0) bean.width else LinearLayout.LayoutParams.WRAP_CONTENT,
            if (bean.height > 0) bean.height else LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(bean.marginStart, bean.marginTop, bean.marginEnd, bean.marginBottom)
            marginStart = bean.marginStart
            marginEnd = bean.marginEnd
            if (bean.layoutGravity != 0) gravity = bean.layoutGravity
        }
        addView(view, params)
    }
}
