/*
 * Wraps a single non-null avatar string.
 */
package com.garrovia.chat.common.net.entity

data class AvatarRequest(
        val avatar: String
)
