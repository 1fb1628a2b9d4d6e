/*
 * Groups a task's integer id, title, amount kept as text, integer state and a uri that may be
 * null.
 */
package com.garrovia.chat.common.net.entity

data class MessageTaskResponse(
    val id: Int,
    val title: String,
    val amount: String,
    val state: Int,
    val uri: String?
)
