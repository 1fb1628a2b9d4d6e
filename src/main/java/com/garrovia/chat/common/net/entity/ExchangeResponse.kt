package com.garrovia.chat.common.net.entity

/**
 * Reply of the exchange calls: the goods that earnings can be exchanged for.
 */
data class ExchangeResponse(
    val products: List<GoodsBean> = emptyList()
)
