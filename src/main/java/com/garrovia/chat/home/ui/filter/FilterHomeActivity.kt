/*
 * Collects an age range from two number fields on a page built in code. On confirm it builds a
 * HomeFilterBean, posts it to the LiveEventBus key HOME_FILTER_REFRESH and finishes.
 */
package com.garrovia.chat.home.ui.filter

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.dp2px
import com.alibaba.android.arouter.facade.annotation.Route
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The home list's filter page: an age range; confirming posts it on HOME_FILTER_REFRESH, which the
 * home lists reload with, and closes the page. An empty field leaves that bound unset.
 */
@Route(path = "/home/filter")
class FilterHomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ageStart = ageInput("最小年龄")
        val ageEnd = ageInput("最大年龄")
        val confirm = Button(this).apply {
            text = "确定"
            setOnClickListener {
                // toIntOrNull turns an empty field into null. For example, "18" and "" give
                // ageStart 18 and ageEnd null, and a value too large for an int, such as
                // "99999999999", also gives null.
                val filter = HomeFilterBean(
                    ageStart = ageStart.text.toString().toIntOrNull(),
                    ageEnd = ageEnd.text.toString().toIntOrNull()
                )
                // The key string must match the one the listeners use; the post happens before
                // finish, so they get the filter while this page closes.
                LiveEventBus.get<HomeFilterBean>("HOME_FILTER_REFRESH").post(filter)
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp2px(16), dp2px(16), dp2px(16), dp2px(16))
            addView(ageStart)
            addView(ageEnd)
            addView(confirm)
        })
    }

    private fun ageInput(hint: String) = EditText(this).apply {
        this.hint = hint
        // TYPE_CLASS_NUMBER without sign or decimal flags limits the keyboard to digits, so the
        // text parses or is empty or too large.
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
