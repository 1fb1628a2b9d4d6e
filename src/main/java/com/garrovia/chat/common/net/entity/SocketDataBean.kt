package com.garrovia.chat.common.net.entity

/**
 * The data part of a socket push; which fields are set depends on the push code.
 */
data class SocketDataBean(
    val msg: String? = null,
    val content: String? = null,
    val targetUserId: String? = null,
    val taskId: Int? = null,
    val homeSite: Int = 0,
    val title: String? = null,
    val icon: String? = null,
    val amount: String? = null,
    val unit: String? = null,
    val tip: String? = null,
    val explain: String? = null,
    val validityText: String? = null
)
