package com.garrovia.chat.common.net.entity

/**
 * todaySignIn 1 means today is already signed.
 */
data class TodaySignInRecord(
    val todaySignIn: Int = 0,
    val signInList: List<SignIn> = emptyList()
)
