package com.garrovia.chat.common.net.entity

/**
 * type is the payout channel ("alipay" or "bankpay") and amount the entered text.
 */
data class DrawApply(
    val type: String = "",
    val amount: String = ""
)
