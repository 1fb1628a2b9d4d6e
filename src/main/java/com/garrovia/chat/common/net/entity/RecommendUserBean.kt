package com.garrovia.chat.common.net.entity

/**
 * One recommended user.
 */
data class RecommendUserBean(
    val userId: String = ""
)
