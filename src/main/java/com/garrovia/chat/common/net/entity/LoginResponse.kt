package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Login reply. isPunished 0 means the account may log in; any other value comes with punishData.
 * isnew is 1 for a new account, and isNew reads it. loginType is set by the screen that logged
 * in.
 */
@Parcelize
data class LoginResponse(
    val uid: String? = null,
    val token: String? = null,
    var isnew: Int = 0,
    val isPunished: Int = 0,
    val punishData: PunishData? = null,
    var baseInfo: UserBaseInfoResponse? = null,
    val avatar: String? = null,
    val inviteCode: String? = null,
    var loginType: Int = 0
) : Parcelable {
    val isNew: Boolean
        get() = isnew == 1
}
