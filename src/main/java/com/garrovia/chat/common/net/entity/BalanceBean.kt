package com.garrovia.chat.common.net.entity

/**
 * Both balances are display strings.
 */
data class BalanceBean(
    val diamond: String = "",
    val amount: String = ""
)
