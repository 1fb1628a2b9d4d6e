/*
 * Carries a platform entry with its name, type, id and platform name across Android parcels. The
 * nested Creator rebuilds an instance by reading the fields in the exact order writeToParcel
 * writes them.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable

data class Platform(val name: String, val type: String, val id: Int, val platformName: String) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Platform> = Creator()

        /**
         * These are plain string constants on the companion; nothing in this class reads them.
         */
        val WECHAT_PAY = "wxpay"
        val ALI_PAY = "alipay"
        val HONOR_PAY = "honorpay"
    }

    class Creator : Parcelable.Creator<Platform> {
        override fun createFromParcel(parcel: Parcel): Platform {
            // Reads must follow the write order: string, string, int, string. The !! makes a null
            // string read throw instead of producing a partial object.
            return Platform(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Platform?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.type)
        out.writeInt(this.id)
        out.writeString(this.platformName)
    }

    override fun describeContents(): Int = 0
}
