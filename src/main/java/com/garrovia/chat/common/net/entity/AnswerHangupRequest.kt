package com.garrovia.chat.common.net.entity

/**
 * roomId and streamId may be null and are sent as they are.
 */
data class AnswerHangupRequest(
    val roomId: String?,
    val streamId: String?,
    val type: Int
)
