package com.garrovia.chat.common.net.entity

/**
 * VIP purchase request posted by the web page.
 */
data class H5Bean(
    val goodsId: Int = 0,
    val payMethod: Int = 0
)
