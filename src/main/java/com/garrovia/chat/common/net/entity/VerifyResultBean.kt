package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * auditState 1 means passed; it is set in place once verification succeeds.
 */
@Parcelize
data class VerifyResultBean(
    var auditState: Int = 0,
    val certifyId: String? = null
) : Parcelable
