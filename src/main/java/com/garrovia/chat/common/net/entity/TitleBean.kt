package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The title badge of a decoration.
 */
@Parcelize
data class TitleBean(
    val width: Int = 0,
    val height: Int = 0,
    val icon: String? = ""
) : Parcelable
