package com.garrovia.chat.common.net.entity

/**
 * One day of the sign-in row. isCheckIn 1 is signed, 0 not yet, 2 can be claimed.
 */
data class SignIn(
    val num: Int = 0,
    val day: String = "",
    val pic: String = "",
    val numText: String = "",
    val isCheckIn: Int = 0
)
