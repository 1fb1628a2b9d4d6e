package com.garrovia.chat.common.net.entity

/**
 * A hot topic card. haveAddHot and hotCount change in place after a bless.
 */
data class FeedHot(
    val hotId: Int = 0,
    val hotTitle: String = "",
    val hotContent: String? = null,
    val reviewContent: String? = null,
    val hotImages: List<Pic> = emptyList(),
    var haveAddHot: Int = 0,
    var hotCount: String = ""
)
