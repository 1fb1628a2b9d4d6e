package com.garrovia.chat.common.net.entity

/**
 * Reply of the pre-call check; grabInfo is set for a grab-order call.
 */
data class GrabInfoCover(
    val grabInfo: GrabInfoResponse? = null
)
