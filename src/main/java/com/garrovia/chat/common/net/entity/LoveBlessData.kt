package com.garrovia.chat.common.net.entity

/**
 * Result of blessing a love card; status is the new bless state.
 */
data class LoveBlessData(
    val loveId: Int = 0,
    val status: Int = 0,
    val loveHotNum: String = ""
)
