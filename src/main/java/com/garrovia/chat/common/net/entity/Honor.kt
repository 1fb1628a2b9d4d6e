/*
 * Pairs two Int values, login and pay, each defaulting to zero.
 */
package com.garrovia.chat.common.net.entity

data class Honor(
    val login: Int = 0,
    val pay: Int = 0,
)
