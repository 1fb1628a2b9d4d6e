package com.garrovia.chat.common.net.entity

/**
 * The string to sign and its signature, joined by the caller as "content&sign=sign".
 */
data class AlipayAuthSign(
    val signContent: String = "",
    val sign: String = ""
)
