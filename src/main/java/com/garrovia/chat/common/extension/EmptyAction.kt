/*
 * A shared function object that takes no arguments and does nothing when invoked.
 */
package com.garrovia.chat.common.extension

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}
