package com.garrovia.chat.common.net.entity

/**
 * One page of the profile banner: a video with its cover, or a photo with a null bgVideo.
 */
data class UserDetailBanner(
    val bgVideo: String?,
    val image: String
)
