/*
 * Carries a call's details (peer user, room, face URL, nickname, camera flag, match log ID, source
 * page, recharge flag, content and optional grab info) and flattens them into an Android Parcel.
 * writeToParcel and the CREATOR's createFromParcel must stay in lockstep: the reader consumes ints
 * and strings in exactly the order the writer emits them, so adding, removing or reordering a
 * field on one side without the other shifts every later read.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class AudioVideoCallBean(
    var type: Int? = 1,
    val userId: String?,
    val roomId: String?,
    val faceUrl: String?,
    val nickname: String?,
    val isCamera: Boolean = true,
    var fastMatchLogId: Int? = 0,
    val pageSource: TTCallSourceType? = null,
    val needRecharge: Boolean? = false,
    var callContent: String?,
    var grabInfoResponse: GrabInfoResponse? = null
) : Parcelable {

    val source: Int
        get() {
            // Yields 1 only when fastMatchLogId is set and non-zero, so null gives 0, 0 gives 0
            // and 42 gives 1.
            return if (fastMatchLogId != null && (fastMatchLogId == null || fastMatchLogId != 0)) 1 else 0
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Nullable values are written as a presence flag followed by the value
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type!!)
            }
            writeString(userId)
            writeString(roomId)
            writeString(faceUrl)
            writeString(nickname)
            writeInt(if (isCamera) 1 else 0)
            if (fastMatchLogId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fastMatchLogId!!)
            }
            if (pageSource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum travels by name and is restored with valueOf, so renaming a
                // TTCallSourceType constant breaks parcels written under the old name.
                writeString(pageSource.name)
            }
            if (needRecharge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (needRecharge) 1 else 0)
            }
            writeString(callContent)
            if (grabInfoResponse == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object is written inline into the same parcel and read back in place
                // by GrabInfoResponse.CREATOR.
                grabInfoResponse!!.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioVideoCallBean> {
        /**
         * Kotlin evaluates constructor arguments left to right, so the reads happen in
         * writeToParcel's order; each flag read decides whether a value read follows.
         */
        override fun createFromParcel(parcel: Parcel): AudioVideoCallBean {
            return AudioVideoCallBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TTCallSourceType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) GrabInfoResponse.CREATOR.createFromParcel(parcel) else null,
            )
        }

        /**
         * Slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<AudioVideoCallBean?> {
            return arrayOfNulls(size)
        }
    }
}
