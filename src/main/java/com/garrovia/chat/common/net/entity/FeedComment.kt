package com.garrovia.chat.common.net.entity

/**
 * One comment on a feed. showTips is cleared in place once the comment is replied to; a reply
 * names the author of the comment it answers in fatherNickname.
 */
data class FeedComment(
    val id: Int = 0,
    val nickname: String = "",
    var showTips: Int = 0,
    val content: String = "",
    val fatherNickname: String? = null
)
