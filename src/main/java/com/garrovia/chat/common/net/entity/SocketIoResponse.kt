package com.garrovia.chat.common.net.entity

/**
 * A socket push; data may be missing.
 */
data class SocketIoResponse(
    val data: SocketDataBean? = null
)
