/*
 * Configures a BindingAdapter so that every ImMessageInfo row uses the call-tip layout and is
 * bound by CallTipBinder.
 */
package com.garrovia.chat.im.view

import androidx.recyclerview.widget.RecyclerView
import com.garrovia.chat.common.net.entity.ImMessageInfo
import com.garrovia.chat.im.R
import java.lang.reflect.Modifier
import com.drake.brv.BindingAdapter

internal object MessageListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        setupList(p1, p2)
    }

    private fun setupList(setup: BindingAdapter, it: RecyclerView) {
        val layout = R.layout.item_call_tip
        // Interface types are registered through addInterfaceType, and class types go into
        // typePool keyed by their exact class. In both cases the mapper returns the call-tip
        // layout id, whatever the position.
        if (Modifier.isInterface(ImMessageInfo::class.java.modifiers)) {
            with(setup) { ImMessageInfo::class.java.addInterfaceType(ConstantIntProvider(layout)) }
        } else {
            setup.typePool[ImMessageInfo::class.java] = ConstantIntMapper(layout)
        }
        setup.onBind(CallTipBinder)
    }
}
