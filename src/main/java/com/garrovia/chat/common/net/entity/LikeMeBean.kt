/*
 * Holds LikeMeUser entries, a nullable lastId and two separate integer totals.
 */
package com.garrovia.chat.common.net.entity

data class LikeMeBean(
    val lastId: Int?,
    val list: List<LikeMeUser>,
    val newLikeTotal: Int,
    val total: Int
)
