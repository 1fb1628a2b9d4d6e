/*
 * Unbind or bind request whose type defaults to 5 when omitted.
 */
package com.garrovia.chat.common.net.entity

data class ThirdUnbindBindRequest(
    val type: Int = 5
)
