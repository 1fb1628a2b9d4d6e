/*
 * A function object that returns a new e_2 on each call.
 */
package com.garrovia.chat.common.extension

import wm.e_2

object ViewSupplier : () -> e_2 {
    override fun invoke(): e_2 {
        return e_2()
    }
}
