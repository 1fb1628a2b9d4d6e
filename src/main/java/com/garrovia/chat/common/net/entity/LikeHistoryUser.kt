/*
 * Plain data holder; isAllowPrivateChat is an Int, not a Boolean.
 */
package com.garrovia.chat.common.net.entity

data class LikeHistoryUser(
    val avatar: String,
    val id: Int,
    val info: String,
    val isAllowPrivateChat: Int,
    val nickname: String,
    val userId: String
)
