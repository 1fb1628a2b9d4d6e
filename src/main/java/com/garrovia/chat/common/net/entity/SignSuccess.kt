package com.garrovia.chat.common.net.entity

/**
 * Texts of the sign-in success dialog.
 */
data class SignSuccess(
    val title: String = "",
    val subTitle: String = "",
    val icon: String = "",
    val bottomTitle: String = ""
)
