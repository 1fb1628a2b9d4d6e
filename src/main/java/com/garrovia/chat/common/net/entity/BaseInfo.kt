/*
 * Holds an info string and a title and lets them travel in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class BaseInfo(
    val info: String,
    val title: String
) : Parcelable {
    /**
     * Reads info then title, in the order writeToParcel writes them; a null string in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(info)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseInfo> {
        override fun createFromParcel(parcel: Parcel): BaseInfo {
            return BaseInfo(parcel)
        }

        override fun newArray(size: Int): Array<BaseInfo?> {
            return arrayOfNulls(size)
        }
    }
}
