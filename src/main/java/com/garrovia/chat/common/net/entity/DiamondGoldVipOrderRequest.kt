/*
 * Order request body: the chosen goods id and a type code.
 */
package com.garrovia.chat.common.net.entity

data class DiamondGoldVipOrderRequest(
    val goodsId: Int,
    val type: Int
)
