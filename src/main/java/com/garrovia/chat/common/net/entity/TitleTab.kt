package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * A top-level tab; child holds its sub tabs. needRecommend 1 shows recommendations when the list
 * is empty.
 */
@Parcelize
data class TitleTab(
    val type: Int = 0,
    val needRecommend: Int = 0,
    val child: List<SubTitleTab>? = null
) : Parcelable
