/*
 * Parcelable pair of integer amount and diamond counts, each defaulting to zero.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBalance(
    val amount: Int = 0,
    val diamond: Int = 0
): Parcelable
