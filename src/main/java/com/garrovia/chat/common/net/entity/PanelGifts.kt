/*
 * Groups the gifts, numOptions integers and tabs into one parcelable panel value.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PanelGifts(
    val gifts: List<Gift>,
    val numOptions: List<Int>,
    val tabs: List<GiftTab>
): Parcelable
