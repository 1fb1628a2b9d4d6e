/*
 * Bundles an optional LifeMoment, a required LifeMomentType, an optional LifeMoment list and an
 * optional UserDetailBean, and makes them Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order: moment, type name, list flag with
 * count and items, then user flag with its fields.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description 包装类
 */
data class LifeMomentWrap(
    val lifeMoment: LifeMoment? = null,
    val type: LifeMomentType,
    val topListMoment: List<LifeMoment>? = null,
    val userDetailBean: UserDetailBean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.lifeMoment, flags)
        out.writeString(type.name)
        // A 0/1 flag comes before the list so null and empty stay distinct: null writes only 0,
        // while an empty list writes 1 and then a count of 0.
        if (topListMoment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)

            out.writeInt(topListMoment.size)
            for (element in topListMoment) {
                out.writeParcelable(element, flags)
            }
        }

        if (userDetailBean == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The bean's fields are written inline with no class name, so the reader must call
            // UserDetailBean.CREATOR directly instead of readParcelable.
            userDetailBean.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LifeMomentWrap> {
        override fun createFromParcel(parcel: Parcel): LifeMomentWrap {

            val lifeMoment = parcel.readParcelable<LifeMoment>(LifeMomentWrap::class.java.classLoader)
            val type = LifeMomentType.valueOf(parcel.readString()!!)
            val topListMoment = if (parcel.readInt() == 0) null else {
                val momentCount = parcel.readInt()
                val momentList = ArrayList<LifeMoment>(momentCount)
                for (index in 0 until momentCount) {
                    momentList.add(parcel.readParcelable<LifeMoment>(LifeMomentWrap::class.java.classLoader)!!)
                }
                momentList
            }
            val userDetailBean = if (parcel.readInt() != 0) {
                UserDetailBean.CREATOR.createFromParcel(parcel)
            } else null
            return LifeMomentWrap(lifeMoment, type, topListMoment, userDetailBean)
        }

        override fun newArray(size: Int): Array<LifeMomentWrap?> = arrayOfNulls(size)
    }
}
