package com.garrovia.chat.common.net.entity

/**
 * One withdraw amount and the gold it costs.
 */
data class Product(
    val amount: Int = 0,
    val goldCoin: Int = 0,
    val tag: String? = null
)
