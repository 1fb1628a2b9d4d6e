/*
 * Holds the user's own profile as the server sends it, with the fields that edits change in place,
 * and two helpers that read sex. isFemale gives a yes or no, and sexInfo gives a label for
 * display.
 */
package com.garrovia.chat.common.net.entity

/**
 * The user's own profile. The ids, purpose, birthday, height, weight and headSculptureStatus are
 * changed in place while editing. sex is 1 for male and 2 for female.
 */
data class MyDetailBean(
    val nickname: String = "",
    val avatar: String = "",
    val sex: Int = 0,
    var birthday: String? = null,
    val star: String = "",
    var height: String? = null,
    var weight: String? = null,
    val career: String? = null,
    val annualIncome: String? = null,
    var purpose: String? = null,
    val homeProvince: String? = null,
    val homeCity: String? = null,
    var homeProvinceId: Int? = null,
    var homeCityId: Int? = null,
    var nowProvinceId: Int? = null,
    var nowCityId: Int? = null,
    val nowProvince: String? = null,
    val nowCity: String? = null,
    val habits: List<String>? = null,
    val habbies: List<String>? = null,
    val sign: String? = null,
    val audioLength: Int = 0,
    val bgVideo: String? = null,
    val bgVideoImage: String? = null,
    val userPhotos: List<LivePhotoBean> = emptyList(),
    val footPrint: List<String> = emptyList(),
    val bodyPartSatisfied: List<String>? = null,
    val bodyPartExpected: List<String>? = null,
    val thirdAccount: List<ThirdBean> = emptyList(),
    val userInfoPercent: Int = 0,
    val careerTips: String? = null,
    val userInfoRewardTips: String? = null,
    var headSculptureStatus: Int = 0,
    val isRealPortrait: Boolean = false,
    val isErrorPortrait: Boolean = false,
    val isWarningPortrait: Boolean = false,
    val isWarningWish: Boolean = false,
    val isWishChecking: Boolean = false,
    val isWarningAudioSign: Boolean = false,
    val isAudioChecking: Boolean = false
) {
    // Only sex 2 gives true; 0, 1 and any unknown value all give false, so an unset profile counts
    // as not female.
    val isFemale: Boolean
        get() = sex == 2

    // Maps 1 and 2 to their display labels; 0 or any other value gives an empty string rather than
    // null, so a caller can put the result straight into a text view.
    fun sexInfo(): String = when (sex) {
        1 -> "男"
        2 -> "女"
        else -> ""
    }
}
