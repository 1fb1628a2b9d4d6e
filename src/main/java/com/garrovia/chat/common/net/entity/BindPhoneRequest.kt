package com.garrovia.chat.common.net.entity

/**
 * Phone and code are kept as given, with no format or length check.
 */
data class BindPhoneRequest(
    val phone: String,
    val code: String
)
