/*
 * Request body carrying a single optional tagIds string, null by default.
 */
package com.garrovia.chat.common.net.entity

data class SetChannelRequest(
    val tagIds: String? = null,
)
