/*
 * Wraps a single integer total in its own data class.
 */
package com.garrovia.chat.common.net.entity

data class LikeMeTotal(
    val total: Int
)
