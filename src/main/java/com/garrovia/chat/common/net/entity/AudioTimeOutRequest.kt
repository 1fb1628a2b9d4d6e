/*
 * Wraps a single room ID, which may be null.
 */
package com.garrovia.chat.common.net.entity

data class AudioTimeOutRequest(
    val roomId: String?
)
