package com.garrovia.chat.common.net.entity

/**
 * One choice of the gift count row; built empty and then filled in.
 */
data class GiftCountModel(
    var count: Int = 0,
    var index: Int = 0,
    var select: Boolean = false
)
