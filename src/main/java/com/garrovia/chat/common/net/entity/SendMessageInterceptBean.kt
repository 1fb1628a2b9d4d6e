/*
 * Bundles a user id and message, with the flag defaulting to 0 and retry to false.
 */
package com.garrovia.chat.common.net.entity

data class SendMessageInterceptBean(
    val userId: String,
    val message: ImMessageInfo,
    val isInnerChatDailyExpression: Int = 0,
    val retry: Boolean = false
)
