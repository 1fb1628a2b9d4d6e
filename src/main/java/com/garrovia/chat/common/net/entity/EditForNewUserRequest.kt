package com.garrovia.chat.common.net.entity

/**
 * Body of /user/editForNewUser: the new user's profile. sex is "1" (male) or "2" (female);
 * inviteCode, phone and code may be empty.
 */
data class EditForNewUserRequest(
    val nickname: String,
    val avatar: String,
    val sex: String,
    val birthday: String,
    val inviteCode: String = "",
    val phone: String = "",
    val code: String = ""
)
