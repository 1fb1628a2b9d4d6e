/*
 * Carries a type, a resource id and a url through a Parcel, written and read back in that same
 * order.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class BaseWebInfoBean(
    val type: Int,
    val resId: Int,
    val url: String
) : Parcelable {
    /**
     * Reads two ints, then a string, mirroring writeToParcel; swapping the reads would mix up type
     * and resId, and a null url throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(resId)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseWebInfoBean> {
        override fun createFromParcel(parcel: Parcel): BaseWebInfoBean {
            return BaseWebInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseWebInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
