package com.garrovia.chat.common.net.entity

/**
 * A remark set on another user; isCancelRemark true clears it.
 */
data class Remark(
    val targetUid: String = "",
    val remark: String = "",
    val isCancelRemark: Boolean = false
)
