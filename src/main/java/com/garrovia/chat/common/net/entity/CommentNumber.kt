/*
 * Wraps a single comment count, which has no default value.
 */
package com.garrovia.chat.common.net.entity

data class CommentNumber(//评论数量
    val commentNum: Int
)
