/*
 * Parcelable value of type code, title and account, read and written as JSON through Moshi.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ThirdBean(
    val type: Int,
    val title: String,
    val account: String
) : Parcelable
