/*
 * Turns a fast-match push into data for the match screen and into the call request for the matched
 * user.
 */
package com.garrovia.chat.common.net.entity

/**
 * A fast-match push. getCallBean builds the call to the matched user; isVideoCover holds when
 * bgVideo is a web address.
 */
data class MatchSocketBean(
    val fastMatchLogId: Int = 0,
    val userId: String = "",
    val avatar: String? = null,
    val nickname: String = "",
    val extInfo: String? = null,
    val price: String? = null,
    val subTitle: String? = null,
    val cardTitle: String? = null,
    val isShowCard: Boolean = false,
    val isRealPortrait: Boolean = false,
    val bgVideo: String? = null,
    val bgVideoImg: String? = null,
    val isCancelMatch: Boolean = false
) {
    /**
     * A null or blank bgVideo is false; otherwise the text must begin with "http", so an "https"
     * address passes and a bare relative path does not.
     */
    val isVideoCover: Boolean
        get() = !bgVideo.isNullOrBlank() && bgVideo.startsWith("http")

    /**
     * roomId and callContent are always null; userId, nickname and fastMatchLogId pass through as
     * they are, avatar becomes faceUrl, and isCamera is true unless the caller passes false.
     */
    fun getCallBean(isCamera: Boolean = true): AudioVideoCallBean {
        return AudioVideoCallBean(
            userId = userId,
            roomId = null,
            faceUrl = avatar,
            nickname = nickname,
            isCamera = isCamera,
            fastMatchLogId = fastMatchLogId,
            callContent = null
        )
    }
}
