package com.garrovia.chat.common.net.entity

/**
 * A random avatar: avatar is the stored path and fullPathAvatar the address to show.
 */
data class RandomNickname(
    val avatar: String? = null,
    val fullPathAvatar: String? = null
)
