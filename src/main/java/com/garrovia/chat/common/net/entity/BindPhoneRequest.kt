package com.garrovia.chat.common.net.entity

/**
 * Code and phone are kept as given, with no format or length check.
 */
data class BindPhoneRequest(
    val code: String,
    val phone: String
)
