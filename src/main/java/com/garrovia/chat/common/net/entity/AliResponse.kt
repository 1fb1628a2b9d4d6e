package com.garrovia.chat.common.net.entity

/**
 * Token result of the Ali one-click login SDK, parsed from its JSON. code is the SDK result code
 * as a string, such as "600000".
 */
data class AliResponse(
    val code: String = "",
    val msg: String = "",
    val token: String = "",
    val vendorName: String = ""
)
