/*
 * Holds nickname, avatar, time and uid, each defaulted so no argument is required.
 */
package com.garrovia.chat.common.net.entity

data class BlackBean(
    val nickname: String = "",
    val avatar: String = "",
    val time: String = "",
    val uid: String = ""
)
