package com.garrovia.chat.common.net.entity

/**
 * Reply of /zego/checkHasCall: a call waiting for this user (hasCall 1), its room, its caller and
 * its type (2 video, 1 voice).
 */
class CheckHasCallResponse(
    val hasCall: Int = 0,
    val roomId: String? = null,
    val targetUid: String? = null,
    val type: Int = 1,
    val nickname: String? = null,
    val avatar: String? = null
)
