/*
 * Holds one user's profile fields as an immutable data class that is compared, hashed and copied
 * by value.
 */
package com.garrovia.chat.common.net.entity

data class InfoBean(
    val userId: String,
    // 用户头像地址
    val avatar: String,
    // 用户昵称
    val nickname: String,
    val status: Int,
    val availableDate: String,
    val diamond: String,
    val amount: String
)
