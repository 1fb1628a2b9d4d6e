/*
 * Parcelable tab record with a numeric id, url and title, all required.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubTitleTab(
    val id: Int,
    val url: String,
    val title: String
) : Parcelable
