package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The logged-in user. Fields the app changes locally are var. isVip reads vip, and
 * isRealPortrait holds when avatarStatus is 1. Parcelable because it travels inside
 * LoginResponse.
 */
@Parcelize
data class UserBaseInfoResponse(
    val uid: String = "",
    val ttno: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sex: Int? = 0,
    val emceeType: Int = 0,
    var state: Int = 0,
    var teenState: Int = 0,
    var avatarStatus: Int = 0,
    var vip: Boolean = false,
    var phone: String? = null,
    val isRealName: Boolean = false,
    val isFigureAuditStatus: Boolean = false,
    val height: String? = null,
    val purpose: String? = null,
    val assets: String? = null,
    val homeProvinceId: Int? = null,
    val homeCityId: Int? = null,
    val nowProvinceId: Int? = null,
    val nowCityId: Int? = null,
    val idCardName: String? = null,
    val idCardNumber: String? = null,
    val idCardAvatar: String? = null,
    var thirdAccount: List<ThirdBean>? = null,
    var bankCards: List<BankInfo>? = null
) : Parcelable {
    val isVip: Boolean
        get() = vip

    val isRealPortrait: Boolean
        get() = avatarStatus == 1
}
