package com.garrovia.chat.common.net.entity

/**
 * One call record. type 1 and 2 pick the badge, score 0 means not rated, and tipRed 1 shows the
 * tip in red.
 */
data class CallRecordsResponse(
    val uid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val decoration: DecorationBean? = null,
    val tip: String = "",
    val tipRed: Int = 0,
    val type: Int = 0,
    val subtype: Int = 0,
    val score: Int = 0,
    val roomId: String = ""
)
