package com.garrovia.chat.common.net.entity

/**
 * The common words and how many may be added.
 */
data class TopicP2PFemaleResponse(
    val max: Int = 0,
    val list: List<TopicP2PFemaleBean>? = null
)
