/*
 * Parcelable pair of an account string and an integer hide value.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubPlatform(
    val account: String,
    val hide: Int
) : Parcelable
