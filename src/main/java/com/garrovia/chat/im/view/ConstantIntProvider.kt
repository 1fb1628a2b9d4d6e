/*
 * A type-mapping function that returns its fixed constructor value, whatever receiver and position
 * it is given.
 */
package com.garrovia.chat.im.view

internal class ConstantIntProvider(
    private val value: Int
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = provideInt(p1, p2)

    fun provideInt(receiver: Any, position: Int): Int {
        return value
    }
}
