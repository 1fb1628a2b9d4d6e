/*
 * Login request with a code and type; token and userId default to empty.
 */
package com.garrovia.chat.common.net.entity

data class ThirdLoginRequest(
    val code: String,
    val type: Int,
    val yidun_token: String? = "",
    val userId: String = ""
)
