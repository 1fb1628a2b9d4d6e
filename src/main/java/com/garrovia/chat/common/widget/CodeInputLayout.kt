package com.garrovia.chat.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout

/**
 * Holds the SMS code boxes (its EditText children). When the keyboard's "done" is pressed in a
 * box, setOnDone's callback gets the code typed across all boxes, if any.
 */
class CodeInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onDone: ((String) -> Unit)? = null

    fun setOnDone(block: (String) -> Unit) {
        onDone = block
        for (i in 0 until childCount) {
            val box = getChildAt(i) as? EditText ?: continue
            box.imeOptions = EditorInfo.IME_ACTION_DONE
            box.setOnEditorActionListener { _, actionId, event ->
                val done = actionId == EditorInfo.IME_ACTION_DONE ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                if (done) getCode().takeIf { it.isNotEmpty() }?.let { onDone?.invoke(it) }
                done
            }
        }
    }

    fun getCode(): String = buildString {
        for (i in 0 until childCount) (getChildAt(i) as? EditText)?.let { append(it.text.toString().trim()) }
    }
}
