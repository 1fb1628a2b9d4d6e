package com.garrovia.chat.common.net.entity

/**
 * isOnline() is 0 for an offline user.
 */
data class UserOnlineBean(
    val online: Int = 0
) {
    fun isOnline(): Int = online
}
