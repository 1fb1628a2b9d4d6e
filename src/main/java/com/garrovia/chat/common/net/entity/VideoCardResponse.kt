/*
 * Wraps the video card list; a missing list stays null, not empty.
 */
package com.garrovia.chat.common.net.entity

data class VideoCardResponse(
    val list: List<VideoCardBean>? = null
)
