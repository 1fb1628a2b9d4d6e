package com.garrovia.chat.im.view

import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.im.R
import java.lang.reflect.Modifier
import v9.e_2

internal object MessageListSetup : (e_2, RecyclerView) -> Unit {
    override fun invoke(p1: e_2, p2: RecyclerView) {
        setupList(p1, p2)
    }

    private fun setupList(setup: e_2, it: RecyclerView) {
        val layout = R.layout.item_call_tip
        // Either branch maps every ImMessageInfo to the call-tip layout, whatever its position.
        if (Modifier.isInterface(ImMessageInfo::class.java.modifiers)) {
            setup.w(ImMessageInfo::class.java, ConstantIntProvider(layout))
        } else {
            setup.w0()[ImMessageInfo::class.java] = ConstantIntMapper(layout)
        }
        setup.E0(CallTipBinder)
    }
}
