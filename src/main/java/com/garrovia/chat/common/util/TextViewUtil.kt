package com.garrovia.chat.common.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

/**
 * Builds text from the server's HTML-marked strings: every marked part (<b>, <font>, <span>, ...)
 * is shown in the given colour and size (px); unmarked text keeps the view's own style.
 */
object TextViewUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun buildStyledText(
        context: Context,
        content: String,
        @ColorRes color: Int,
        textSize: Int,
        onBuilt: (CharSequence) -> Unit
    ) {
        onBuilt(parse(context, content, color, textSize))
    }

    /** Like buildStyledText, but parses on a worker thread and answers on the main thread. */
    fun asyncParseContent(
        context: Context,
        content: String,
        @ColorRes color: Int,
        textSize: Int,
        onParsed: (CharSequence) -> Unit
    ) {
        Thread {
            val text = parse(context, content, color, textSize)
            mainHandler.post { onParsed(text) }
        }.start()
    }

    private fun parse(context: Context, content: String, @ColorRes color: Int, textSize: Int): CharSequence {
        val parsed = SpannableStringBuilder(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY))
        val colorInt = ContextCompat.getColor(context, color)
        parsed.getSpans(0, parsed.length, CharacterStyle::class.java).forEach { span ->
            val start = parsed.getSpanStart(span)
            val end = parsed.getSpanEnd(span)
            parsed.removeSpan(span)
            parsed.setSpan(ForegroundColorSpan(colorInt), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            parsed.setSpan(AbsoluteSizeSpan(textSize), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return parsed
    }
}
