/*
 * Carries a user's id, face url, nickname, state and message count in a Parcel. Three nullable
 * strings are written first, then two ints.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class ImBean(
    val userId: String?,
    var faceUrl: String?,
    var nickName: String?,
    val userState: Int = -1,
    val msgCount: Int = 0
): Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(faceUrl)
        dest.writeString(nickName)
        dest.writeInt(userState)
        dest.writeInt(msgCount)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ImBean> {
                // The strings are read without !!, so a null written for any of the three returns
                // as null instead of failing.
                override fun createFromParcel(parcel: Parcel): ImBean =
                    ImBean(
                        userId = parcel.readString(),
                        faceUrl = parcel.readString(),
                        nickName = parcel.readString(),
                        userState = parcel.readInt(),
                        msgCount = parcel.readInt(),
                    )

                override fun newArray(size: Int): Array<ImBean?> = arrayOfNulls(size)
            }
    }
}
