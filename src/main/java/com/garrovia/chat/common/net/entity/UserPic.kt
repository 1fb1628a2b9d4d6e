package com.garrovia.chat.common.net.entity

/**
 * isVideo 1 marks a video.
 */
data class UserPic(
    val url: String = "",
    val isVideo: Int = 0
)
