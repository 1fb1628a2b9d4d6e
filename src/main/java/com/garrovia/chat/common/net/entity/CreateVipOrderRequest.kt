/*
 * Pairs a goods id with a payment method code as one immutable request value.
 */
package com.garrovia.chat.common.net.entity

data class CreateVipOrderRequest(
    val goodsId: Int,
    val payMethod: Int,
)
