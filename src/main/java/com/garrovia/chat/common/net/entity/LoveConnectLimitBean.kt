package com.garrovia.chat.common.net.entity

/**
 * type 1 offers going to chat; other values offer editing the common words.
 */
data class LoveConnectLimitBean(
    val type: Int = 0,
    val title: String? = null,
    val content: String? = null
)
