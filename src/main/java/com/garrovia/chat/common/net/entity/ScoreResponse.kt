/*
 * Pairs an optional Int with an optional source string and makes them Parcelable. The nullable Int
 * is written as a presence flag followed by its value.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @param aim 点评来源
 */
data class ScoreResponse(
    val no: Int?,
    val aim: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A flag of 0 means null and a flag of 1 is followed by the value: no = 7 writes 1 then 7,
        // while null writes only 0.
        if (no == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(no)
        }
        out.writeString(aim)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreResponse> = object : Parcelable.Creator<ScoreResponse> {
            override fun createFromParcel(parcel: Parcel): ScoreResponse {
                // The value is read only after a non-zero flag, which keeps the aim string
                // aligned.
                return ScoreResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ScoreResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
