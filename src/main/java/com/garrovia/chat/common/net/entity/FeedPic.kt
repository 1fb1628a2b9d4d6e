/*
 * Carries one feed picture's address and parcels it by hand as a single string.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A feed picture. Written by hand as Parcelable because UserDetailBean calls writeToParcel and
 * CREATOR directly.
 */
data class FeedPic(
    val url: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedPic> = object : Parcelable.Creator<FeedPic> {
            override fun createFromParcel(parcel: Parcel): FeedPic {
                // The parcel holds only the url, written first; a null read falls back to the
                // empty default.
                return FeedPic(parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<FeedPic?> {
                // arrayOfNulls fits the Creator's nullable array type.
                return arrayOfNulls(size)
            }
        }
    }
}
