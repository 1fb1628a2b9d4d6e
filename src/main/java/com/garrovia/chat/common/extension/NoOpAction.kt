/*
 * A function object with no arguments whose invoke returns Unit and has no effect.
 */
package com.garrovia.chat.common.extension

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
