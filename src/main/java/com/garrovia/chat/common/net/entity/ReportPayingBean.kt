package com.garrovia.chat.common.net.entity

/**
 * The two user ids of a paid session (either may be null) and the paying state.
 */
data class ReportPayingBean(
    val userIds: List<String?>,
    val type: Int
)
