/*
 * Bundles a name, id number and meta info with a mutable certifyId, so they can be passed in a
 * Parcel. All four strings are written and read in one fixed order.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class IdCardRequest(
    val name: String,
    val idNumber: String,
    val metaInfo: String,
    var certifyId: String = "",
    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(idNumber)
        dest.writeString(metaInfo)
        dest.writeString(certifyId)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<IdCardRequest> {
                // The !! reads hold because every field is a non-null String when written;
                // certifyId comes back as whatever was assigned before writing.
                override fun createFromParcel(parcel: Parcel): IdCardRequest =
                    IdCardRequest(
                        name = parcel.readString()!!,
                        idNumber = parcel.readString()!!,
                        metaInfo = parcel.readString()!!,
                        certifyId = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<IdCardRequest?> = arrayOfNulls(size)
            }
    }
}
