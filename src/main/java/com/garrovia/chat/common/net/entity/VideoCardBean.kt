package com.garrovia.chat.common.net.entity

/**
 * One video card; an unavailable card is shown faded.
 */
data class VideoCardBean(
    val title: String? = null,
    val desc: String? = null,
    val status: String? = null,
    val available: Boolean = false
)
