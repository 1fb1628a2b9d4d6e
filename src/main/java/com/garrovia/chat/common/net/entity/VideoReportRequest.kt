package com.garrovia.chat.common.net.entity

/**
 * streamId is "" for the answer check.
 */
data class VideoReportRequest(
    val roomId: String?,
    val streamId: String?
)
