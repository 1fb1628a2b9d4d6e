package com.garrovia.chat.common.net.entity

/**
 * status 1 starts a paying state for userId, kept for expireTime seconds; other values end it.
 */
data class ReportPayingSocketBean(
    val userId: String = "",
    val status: Int = 0,
    val expireTime: Int = 0
)
