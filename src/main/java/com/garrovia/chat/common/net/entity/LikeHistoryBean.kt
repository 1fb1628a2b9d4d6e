/*
 * Pairs a list of LikeHistoryUser entries with a nullable lastId.
 */
package com.garrovia.chat.common.net.entity

data class LikeHistoryBean(
    val lastId: Int?,
    val list: List<LikeHistoryUser>
)
