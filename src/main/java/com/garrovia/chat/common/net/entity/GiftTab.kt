package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A gift panel tab; type 1 is the plain gift list and type 2 the bag.
 */
@Parcelize
data class GiftTab(
    val type: Int = 0,
    val subtype: Int = 0,
    val title: String = ""
) : Parcelable
