package com.garrovia.chat.common.net.entity

/**
 * Describes one withdrawal option by an integer type and a url; either may be null.
 */
data class WithdrawalWay(
    val type: Int?,
    val url: String?
)
