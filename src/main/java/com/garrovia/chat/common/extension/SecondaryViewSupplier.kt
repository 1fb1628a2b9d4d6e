/*
 * A no-argument function that returns a new e_2 each time it is invoked.
 */
package com.garrovia.chat.common.extension

import wm.e_2

object SecondaryViewSupplier : () -> e_2 {
    override fun invoke(): e_2 {
        return e_2()
    }
}
