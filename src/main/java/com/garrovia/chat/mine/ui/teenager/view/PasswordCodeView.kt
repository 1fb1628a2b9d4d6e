/*
 * Each view is one box of a multi-box code entry. A box knows its position from its tag, parsed as
 * an integer, and reaches its siblings through a shared list the owning dialog must assign before
 * input. Typing moves focus forward, Delete clears the box or steps back, and a box that gains
 * focus while the previous one is empty sends focus back. When the last box gets text, or the
 * keyboard's Done action fires, all boxes' text is joined in list order and handed to onDone.
 */
package com.garrovia.chat.mine.ui.teenager.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.domain.R

class PasswordCodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Ordered sibling boxes, this one included; each box's tag must equal its index here, because
     * navigation uses the tag while onFocusChanged uses indexOf.
     */
    lateinit var list: List<PasswordCodeView>

    /**
     * No-op by default; the dialogs set it only on the last box.
     */
    var onDone: (String) -> Unit = {}

    constructor(context: Context) : this(context, null)

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrBlank()) {
                    return
                }
                // With four boxes, maxIndex is 3, so tags 0 to 2 jump forward and only tag 3 tries
                // to finish.
                val maxIndex = list.size - 1
                val index = tag.toString().toInt()
                if (index in 0..<maxIndex) {
                    // 向后跳一位
                    focusNext()
                } else if (tag.toString().toInt() == list.size - 1) {
                    // 全部输入完毕
                    val code = getCode()
                    // Only a four-character code is reported, so filling the last box while an
                    // earlier one is empty does nothing.
                    if (code.length == 4) {
                        onDone(code)
                    }
                }


            }
        })
        setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }
        setOnKeyListener { view, keyCode, event -> onKey(view, keyCode, event) }
        setOnEditorActionListener { view, actionId, event -> onEditorAction(view, actionId, event) }
    }

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setBackgroundResource(R.drawable.bg_code_focused)
            val pre = list.indexOf(this) - 1
            // An empty previous box pulls focus back, and that box repeats the check, so focus
            // settles on the first empty box.
            if (pre in 0..<list.size) {
                val preText = list[pre].text
                if (preText.isNullOrEmpty()) {
                    // 前一位文本为空
                    focusPrevious()
                }
            }
        } else {
            val text = this.text
            // Only an empty box returns to the normal background; a filled one keeps the focused
            // look.
            if (text.isNullOrBlank()) {
                setBackgroundResource(R.drawable.bg_code_normal)
            }
        }
    }

    private fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // 清除文本跳到上一位
                    // A box holding a digit is only cleared; from an empty box, focusPrevious empties the previous box.
                    if (text.isNullOrEmpty()) {
                        focusPrevious()
                    } else {
                        setText(null)
                    }
                }

                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3,
                KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_7,
                KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_9
                    -> {
                    focusNext()
                }
            }
        }
        // Returning false leaves the key unconsumed, so the EditText still handles the digit or
        // deletion itself.
        return false
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Unlike the text watcher, this passes the joined code without the four-character
            // check.
            onDone(getCode())
        }
        // False keeps the keyboard's default Done handling.
        return false
    }

    fun getCode(): String {
        val sb = buildString {
            list.forEach { append(it.text) }
        }
        return sb
    }

    fun focusNext() {
        // For the last box, next equals list.size, so focus stays put.
        val next = tag.toString().toInt() + 1
        // 最后一位之后没有可跳转的输入框
        if (next !in 0..<list.size) {
            return
        }
        val putView = list[next]
        val text = putView.text
        // Places the caret after any text already in the next box.
        putView.setSelection(if (text.isNullOrEmpty()) 0 else text.length)
        putView.requestFocus()
    }

    fun focusPrevious() {
        val pre = tag.toString().toInt() - 1
        if (pre in 0..<list.size) {
            val preView = list[pre]
            // The previous box is emptied on entry, which is why Delete in an empty box erases the
            // prior digit.
            preView.setText("")
            preView.setSelection(0)
            preView.requestFocus()
        }
    }
}
