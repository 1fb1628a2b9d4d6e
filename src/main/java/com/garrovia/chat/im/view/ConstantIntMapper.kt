/*
 * A type-mapping function that ignores its receiver and position and returns the constructor value
 * on every call.
 */
package com.garrovia.chat.im.view

internal class ConstantIntMapper(
    private val value: Int
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = mapInt(p1, p2)

    fun mapInt(receiver: Any, position: Int): Int {
        return value
    }
}
