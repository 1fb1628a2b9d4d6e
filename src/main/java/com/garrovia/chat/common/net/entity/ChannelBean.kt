package com.garrovia.chat.common.net.entity

/**
 * The channels in use and the recommended ones; either list may be missing.
 */
data class ChannelBean(
    val usedChannel: List<ChannelItem>? = null,
    val recommendChannel: List<ChannelItem>? = null
)
