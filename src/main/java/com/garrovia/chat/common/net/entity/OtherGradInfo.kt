/*
 * Holds another user's id, nickname, avatar and price, parcelable so it can pass between Android
 * components.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherGradInfo(
    val uid: Int = 0,
    val nickName: String = "",
    val avatar: String = "",
    val price: Int = 0
) : Parcelable
