package com.garrovia.chat.common.net.entity

/**
 * navigationBar is 1 when the opened page shows its own navigation bar.
 */
data class BannerBean(
    val imgUrl: String? = "",
    val linkUrl: String? = null,
    val navigationBar: Int = 0
)
