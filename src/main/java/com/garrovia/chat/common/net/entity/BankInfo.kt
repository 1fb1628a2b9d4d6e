package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A bound bank card. An empty name marks the placeholder row that starts adding a card.
 * Parcelable because it travels inside UserBaseInfoResponse.
 */
@Parcelize
data class BankInfo(
    val name: String? = "",
    val cardNo: String? = "",
    val bankIcon: String? = "",
    val id: Int? = 0
) : Parcelable
