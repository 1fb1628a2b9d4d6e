/*
 * A function object that constructs a new e_2 on every call.
 */
package com.garrovia.chat.common.extension

import wm.e_2

object QuaternaryViewSupplier : () -> e_2 {
    override fun invoke(): e_2 {
        return e_2()
    }
}
