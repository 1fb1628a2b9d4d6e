/*
 * Holds two int counts and a float rate, and makes them Parcelable: writeToParcel and CREATOR move
 * the three fields in one fixed order, so Android can pass the object between components.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class ScoreInfo(
    /**
     * 点评数
     */
    val scoreNum: Int,
    val goodScoreNum: Int,
    /**
     * 比率
     */
    val score: Float,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two ints and then a float, in the same order createFromParcel reads them; reordering
     * either side shifts every value read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(scoreNum)
        out.writeInt(goodScoreNum)
        out.writeFloat(score)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreInfo> = object : Parcelable.Creator<ScoreInfo> {
            override fun createFromParcel(parcel: Parcel): ScoreInfo {
                return ScoreInfo(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                )
            }

            override fun newArray(size: Int): Array<ScoreInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
