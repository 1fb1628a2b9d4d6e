package com.garrovia.chat.common.net.entity

/**
 * One paper tape. A tape with paperTapeId 0 is the empty placeholder.
 */
data class TipsBean(
    val paperTapeId: Int = 0,
    val avatar: String? = null,
    val title: String? = null,
    val extInfo: String? = null,
    val content: String? = null,
    val audio: String? = null,
    val audioLength: Int = 0
) {
    fun isEmpty(): Boolean = paperTapeId == 0
}
