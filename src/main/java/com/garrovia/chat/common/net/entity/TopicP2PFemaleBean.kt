package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * One common word. state 2 is hidden and -1 marks the add entry; state changes in place.
 */
@Parcelize
data class TopicP2PFemaleBean(
    val id: Int = 0,
    val titleContent: String = "",
    val costContent: String = "",
    val attributeIdTagDesc: String = "",
    val nickConfigType: Int = 0,
    val nickType: Int = 0,
    var state: Int = 0,
    val type: Int = 0,
    val text: String? = null,
    val image: String? = null,
    val audio: String? = null,
    val duration: Int? = null
) : Parcelable
