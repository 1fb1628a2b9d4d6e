package com.garrovia.chat.common.net.entity

/**
 * One recharge product. price is display text that starts with a yen sign.
 */
data class GoodsBean(
    val id: Int = 0,
    val num: Int = 0,
    val awardDiamond: Int = 0,
    val price: String = "",
    val tag: String? = null,
    val tagIcon: String? = null,
    val isSelected: Boolean = false
)
