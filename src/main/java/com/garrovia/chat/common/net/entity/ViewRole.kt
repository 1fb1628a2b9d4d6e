package com.garrovia.chat.common.net.entity

/**
 * role 1 is public and 2 private; the switches are 1 when on.
 */
data class ViewRole(
    val role: Int = 0,
    val noSeeMe: Int = 0,
    val noSeeHe: Int = 0
)
