/*
 * Bundles three SubPlatform values into one Parcelable; @Parcelize generates the code that writes
 * and reads the parcel.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewPlatforms(
        val wx:SubPlatform,
        val ali:SubPlatform,
        val bank:SubPlatform
):Parcelable
