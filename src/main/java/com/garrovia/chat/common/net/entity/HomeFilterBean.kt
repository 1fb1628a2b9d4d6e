/*
 * Carries optional home-screen filter criteria, with boolean getters that report which criteria
 * are set; the secondary constructor fills only the price, age, city and live fields and leaves
 * the rest null.
 */
package com.garrovia.chat.common.net.entity

data class HomeFilterBean(
    var ageEnd: Int? = null,
    var ageStart: Int? = null,
    var assets: String? = null,
    var heightEnd: String? = null,
    var heightStart: String? = null,
    var homeCity: String? = null,
    var homeCityId: Int? = null,
    var homeProvince: String? = null,
    var homeProvinceId: Int? = null,
    var isAvatarVerify: Int? = null,
    var nowCity: String? = null,
    var nowCityId: Int? = null,
    var nowProvince: String? = null,
    var nowProvinceId: Int? = null,
    var purpose: String? = null,
    val userId: String? = null,
    val lowPrice: Int? = null,
    val highPrice: Int? = null,
    val filterCityId: Int? = null,
    val isEmceeLive: Int? = null
) {

    /** The home filter dialog's choice: price and age bounds, the city and the live-only flag. */
    constructor(userCity: Int? = null, userMinPrice: Int?, userMaxPrice: Int?, userMinAge: Int?, userMaxAge: Int?,
        emceeLive: Int? = null) : this(ageEnd = userMaxAge, ageStart = userMinAge, lowPrice = userMinPrice,
        highPrice = userMaxPrice, filterCityId = userCity, isEmceeLive = emceeLive)


    /**
     * Only the exact value 1 counts as verified; null or any other number gives false.
     */
    val isAvatarVerified: Boolean
        get() = isAvatarVerify == 1

    /**
     * Elvis binds tighter than the comparison, so a null id counts as 0; both ids must be
     * positive, e.g. province 5 with a null city gives false.
     */
    val isAddress: Boolean
        get() = nowProvinceId ?: 0 > 0 && nowCityId ?: 0 > 0

    /**
     * Both age bounds must be positive, so a range like 0 to 30 reads as unset.
     */
    val isAge: Boolean
        get() = ageStart ?: 0 > 0 && ageEnd ?: 0 > 0

    val isAssets: Boolean
        get() = !assets.isNullOrBlank()

    /**
     * Both height bounds need non-blank text; one side alone gives false.
     */
    val isHeight: Boolean
        get() = !heightStart.isNullOrBlank() && !heightEnd.isNullOrBlank()

    val isHometown: Boolean
        get() = homeProvinceId ?: 0 > 0 && homeCityId ?: 0 > 0

    val isTarget: Boolean
        get() = !purpose.isNullOrBlank()

}
