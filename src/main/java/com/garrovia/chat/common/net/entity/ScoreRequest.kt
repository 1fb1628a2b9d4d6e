/*
 * Carries four nullable strings and makes them Parcelable. writeToParcel and CREATOR handle the
 * strings in the same order: scoreId, reason, describe, evidence.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class ScoreRequest(
    val scoreId: String?,
    val reason: String?,
    val describe: String?,
    val evidence: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel.writeString accepts null, so missing fields come back as null after a round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scoreId)
        out.writeString(reason)
        out.writeString(describe)
        out.writeString(evidence)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreRequest> = object : Parcelable.Creator<ScoreRequest> {
            // Reads by position only, so any new constructor field needs a write and a read at the
            // same position.
            override fun createFromParcel(parcel: Parcel): ScoreRequest {
                return ScoreRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ScoreRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
