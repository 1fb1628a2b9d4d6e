package com.garrovia.chat.common.net.entity

/**
 * list starts empty when the key is missing.
 */
data class BannerResponse(
    val list: List<BannerBean> = emptyList()
)
