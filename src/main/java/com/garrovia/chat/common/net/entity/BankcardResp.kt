package com.garrovia.chat.common.net.entity

/**
 * Reply of the bank-card withdraw check: on success the SMS code's countdown, on a field error
 * (VIEW_ERROR) the field it concerns: "cardNo", "mobile" or "trueName".
 */
data class BankcardResp(
    val countDown: Int? = null,
    val showPosition: String? = null
)
