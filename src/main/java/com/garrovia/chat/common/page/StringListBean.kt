/*
 * Wraps a string list so it can pass through an Android Parcel: writeToParcel writes the list and
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.garrovia.chat.common.page

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep as c_2

@c_2
data class StringListBean(
    val list: List<String>,
) : Parcelable {
    /**
     * Reads back the list written by writeToParcel; the !! throws if the parcel holds a null list
     * there.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(list)
    }

    companion object CREATOR : Parcelable.Creator<StringListBean> {
        override fun createFromParcel(parcel: Parcel): StringListBean {
            return StringListBean(parcel)
        }

        override fun newArray(size: Int): Array<StringListBean?> {
            return arrayOfNulls(size)
        }
    }

}
