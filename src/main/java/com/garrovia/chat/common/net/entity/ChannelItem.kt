package com.garrovia.chat.common.net.entity

/**
 * locked is 1 for a channel that stays fixed in place.
 */
data class ChannelItem(
    val id: Int = 0,
    val name: String = "",
    val locked: Int = 0
)
