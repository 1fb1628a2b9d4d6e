package com.garrovia.chat.common.net.entity

/**
 * Chat page data. Men pick from manChatDailyExpression, women from commonWords, which the
 * common-words page replaces in place.
 */
data class ImChatResponse(
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val manChatDailyExpression: List<String>? = null,
    var commonWords: List<TopicP2PFemaleBean>? = null
)
