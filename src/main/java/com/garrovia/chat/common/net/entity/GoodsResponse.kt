package com.garrovia.chat.common.net.entity

/**
 * Recharge page data: the balance, the products and the payment platforms with the default one.
 */
data class GoodsResponse(
    val diamond: String = "",
    val defaultPay: String = "",
    val platforms: List<Platform>? = null,
    val products: List<GoodsBean> = emptyList()
)
