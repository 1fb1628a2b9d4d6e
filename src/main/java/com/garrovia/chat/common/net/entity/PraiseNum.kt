/*
 * Wraps a single integer praise count in a one-field value object.
 */
package com.garrovia.chat.common.net.entity

data class PraiseNum(
    val praiseNum:Int
)
