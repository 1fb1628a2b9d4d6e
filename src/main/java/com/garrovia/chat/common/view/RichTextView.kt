package com.garrovia.chat.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view of the old chat bubble (chat_item's slack_text_content_old); it shows the message text
 * as set, spans included.
 */
class RichTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
