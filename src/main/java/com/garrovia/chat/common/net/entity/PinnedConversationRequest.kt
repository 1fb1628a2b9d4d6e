/*
 * Wraps a recent-conversation list, empty by default, as one request object.
 */
package com.garrovia.chat.common.net.entity

data class PinnedConversationRequest(
    val userList: List<ImRecentConversation> = emptyList()
)
