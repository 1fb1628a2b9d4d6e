package com.garrovia.chat.common.net.entity

/**
 * nativePay 1 opens the in-app recharge; any other value opens the web page.
 */
data class RechargeType(
    val nativePay: Int = 0
)
