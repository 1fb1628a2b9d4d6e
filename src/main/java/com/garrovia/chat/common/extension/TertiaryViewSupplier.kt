/*
 * Each invocation returns a newly constructed e_2.
 */
package com.garrovia.chat.common.extension

import wm.e_2

object TertiaryViewSupplier : () -> e_2 {
    override fun invoke(): e_2 {
        return e_2()
    }
}
