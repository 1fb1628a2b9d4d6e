/*
 * Image metadata made Parcelable by hand; writeToParcel and createFromParcel must keep the same
 * field order and types, or values get read into the wrong fields.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class Pic(
    val size: Int,
    val height: Int,
    val url: String,
    val width: Int,
    val smallPic: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(size)
        out.writeInt(height)
        out.writeString(url)
        out.writeInt(width)
        out.writeString(smallPic)
    }

    companion object CREATOR : Parcelable.Creator<Pic> {
        override fun createFromParcel(parcel: Parcel): Pic {
            // Reads in the order writeToParcel wrote: size, height, url, width, smallPic; a null
            // string throws here.
            return Pic(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Pic?> {
            return arrayOfNulls(size)
        }
    }
}
