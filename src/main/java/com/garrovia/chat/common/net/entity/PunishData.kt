package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Text of the punish dialog and the user passed on to customer service.
 */
@Parcelize
data class PunishData(
    val title: String? = null,
    val content: String? = null,
    val userId: String? = null,
    val nickname: String? = null,
    val avatar: String? = null
) : Parcelable
