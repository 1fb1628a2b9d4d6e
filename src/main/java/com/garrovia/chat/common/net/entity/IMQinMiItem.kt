/*
 * Holds one entry of three strings and an int unlock value. It writes them to a Parcel in that
 * order, and CREATOR reads them back in the same order.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

class IMQinMiItem(
    var level: String = "",
    var title: String = "",
    var subTitle: String = "",
    var unlock: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(level)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeInt(unlock)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<IMQinMiItem> {
                // IMQinMiBean's CREATOR also calls this to read its nested items, so this field
                // order is part of that outer format too.
                override fun createFromParcel(parcel: Parcel): IMQinMiItem =
                    IMQinMiItem(
                        level = parcel.readString()!!,
                        title = parcel.readString()!!,
                        subTitle = parcel.readString()!!,
                        unlock = parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<IMQinMiItem?> = arrayOfNulls(size)
            }
    }
}
