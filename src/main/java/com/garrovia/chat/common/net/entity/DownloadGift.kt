package com.garrovia.chat.common.net.entity

/**
 * file is the SVGA address; a gift without one is not downloaded.
 */
data class DownloadGift(
    val name: String? = null,
    val file: String? = null
)
