package com.garrovia.chat.common.net.entity

/**
 * One comment on a feed. showTips is cleared in place once the comment is replied to.
 */
data class FeedComment(
    val id: Int = 0,
    val nickname: String = "",
    var showTips: Int = 0
)
