package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * One profile photo. isChecking marks a photo under review and isWarning one that was rejected.
 */
@Parcelize
data class LivePhotoBean(
    val photo: String = "",
    val photoBig: String = "",
    val isChecking: Boolean = false,
    val isWarning: Boolean = false
) : Parcelable
