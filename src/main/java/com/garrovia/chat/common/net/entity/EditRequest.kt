package com.garrovia.chat.common.net.entity

/**
 * Profile edit body: each caller sets only the field it changes, by name, and the rest stay null.
 * photos is the whole photo list as one JSON string.
 */
data class EditRequest(
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int? = null,
    val birthday: String? = null,
    val height: String? = null,
    val weight: String? = null,
    val education: String? = null,
    val annualIncome: String? = null,
    val purpose: String? = null,
    val sign: String? = null,
    val audio: String? = null,
    val audioLength: Int? = null,
    val photos: String? = null,
    val habits: List<String>? = null,
    val habbies: List<String>? = null,
    val nowProvinceId: Int? = null,
    val nowCityId: Int? = null,
    val homeProvinceId: Int? = null,
    val homeCityId: Int? = null
)
