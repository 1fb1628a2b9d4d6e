package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A feed topic. Written by hand as Parcelable because LifeMoment calls writeToParcel and CREATOR
 * directly; the fields are written and read in the order id, title, pic.
 */
data class FeedTopic(
    val id: Int = 0,
    val title: String = "",
    val pic: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(pic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedTopic> = object : Parcelable.Creator<FeedTopic> {
            override fun createFromParcel(parcel: Parcel): FeedTopic {
                return FeedTopic(
                    parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<FeedTopic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
