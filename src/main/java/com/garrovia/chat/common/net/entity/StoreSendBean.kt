/*
 * Parcelable holder of an item's id, name, count, icon and display fields, plus recipient fields
 * that stay mutable after construction.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
@Parcelize
class StoreSendBean constructor(
    val id: String? = "",
    val name: String? = "",
    val num: Int = 0,
    val icon: String? = "",
    val colorNickname: List<String> = listOf(),
    val prettyNumber: String? = "",
    val prettyNumberPic: String? = "",
    var toUserId: String? = "",
    var toUserAvatar: String? = "",
    var toUserName: String? = ""
) : Parcelable
