/*
 * Carries a level summary plus a list of IMQinMiItem entries and turns both into a Parcel and
 * back. writeToParcel writes six scalar fields, then the item count, then each item in turn.
 * CREATOR reads the same sequence, so any change to one side must be matched on the other.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class IMQinMiBean(
    var nowLevel: String = "",
    var degree: Number = 0.0,
    var diffDegree: Number = 0.0,
    var level: String = "",
    var title: String = "",
    var titleContent: String = "",
    var allLevel: List<IMQinMiItem> =
        emptyList(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nowLevel)
        // Number goes through Java serialization, so it comes back as the concrete subclass that
        // was written: a Double 0.0 returns as a Double.
        dest.writeSerializable(degree)
        dest.writeSerializable(diffDegree)
        dest.writeString(level)
        dest.writeString(title)
        dest.writeString(titleContent)
        // Each item writes no length of its own, so this count tells the reader how many items
        // follow; an empty list writes only 0.
        dest.writeInt(allLevel.size)
        for (item in allLevel) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<IMQinMiBean> {
                override fun createFromParcel(parcel: Parcel): IMQinMiBean {
                    // The !! holds for parcels built by writeToParcel, since every String field
                    // written there is non-null.
                    val nowLevel = parcel.readString()!!
                    val degree = parcel.readSerializable() as Number
                    val diffDegree = parcel.readSerializable() as Number
                    val level = parcel.readString()!!
                    val title = parcel.readString()!!
                    val titleContent = parcel.readString()!!
                    val size = parcel.readInt()
                    val list = ArrayList<IMQinMiItem>(size)
                    // Items are read straight from this parcel, right after the count, in the
                    // order they were written.
                    repeat(size) {
                        list.add(IMQinMiItem.CREATOR.createFromParcel(parcel))
                    }
                    return IMQinMiBean(
                        nowLevel = nowLevel,
                        degree = degree,
                        diffDegree = diffDegree,
                        level = level,
                        title = title,
                        titleContent = titleContent,
                        allLevel = list,
                    )
                }

                override fun newArray(size: Int): Array<IMQinMiBean?> = arrayOfNulls(size)
            }
    }
}
