/*
 * Holds the pricing, countdown, balance, payment options and chosen values for a grab order, and
 * passes them between Android components through hand-written Parcelable code. writeToParcel
 * writes every field in a fixed order, and readFromParcel in the companion reads them back in that
 * same order. Each nullable list or object is preceded by a 0/1 presence flag, and each list by
 * its size. Any field that is added, removed or reordered must be changed the same way in both
 * methods, or every later field will be misread.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GrabInfoResponse(
    val grabMinutes: List<Int>?,// 抢聊接受的时间分钟
    val minPrice: Int = 0,//	类型：number#每分钟的最低金额
    val needPrice: Int = 0,//	类型：number#需要的每分钟的金额
    var maxPrice: Int = 0,//	类型：number#已对对方选择的最高价
    val seconds: Int = 0,//	类型：number#剩余抢单时间(秒)
    val userBalance: UserBalance?,//	类型：object#用户余额
    val otherGradInfo: OtherGradInfo?,//	类型：object#他人当前抢单信息
    val targetUid: String = "",
    val defaultPay: String = "",// 	类型：string#默认支付方式
    val platforms: List<Platform>?,//	类型：array#支付方式
    val amountToDiamond: Float = 0.0F,// 	类型：float#1元可以兑换的抖币数
    val diamondToRecharge: Float = 0.0F,// 类型：float#至少需要充值的抖币
    val dataId: String = "",//	类型：string#抢单唯一 ID
    var payDiamondAmount: Int = 0,// 支付的费用
    var payMinutePrice: Int = 0,//分钟最单价
    var selectMinute: Int = 0,// 选择的分钟
    var selectLocalPay: Int = 0,//选择的额度
    var selectThirdPay: Int = 0// 选择的第三方金额
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrabInfoResponse> =
            object : Parcelable.Creator<GrabInfoResponse> {
                override fun createFromParcel(source: Parcel) = readFromParcel(source)
                override fun newArray(size: Int): Array<GrabInfoResponse?> = arrayOfNulls(size)
            }

        /**
         * The reads must mirror writeToParcel exactly. For example, grabMinutes [10, 20] arrives
         * as 1, 2, 10, 20, while null arrives as a single 0 with no size.
         */
        private fun readFromParcel(source: Parcel): GrabInfoResponse {
            var myGrabMinutes: List<Int>? = null
            // A flag of 0 means null was written, so no size or items follow.
            if (source.readInt() != 0) {
                val mySize = source.readInt()
                myGrabMinutes = ArrayList<Int>(mySize)
                for (ii in 0 until mySize) {
                    myGrabMinutes.add(source.readInt())
                }
            }
            // Kotlin evaluates named arguments in the order they are written here, so this order
            // is the read order. The !! calls match the non-null String fields, which are always
            // written as strings.
            return GrabInfoResponse(
                grabMinutes = myGrabMinutes,
                minPrice = source.readInt(),
                needPrice = source.readInt(),
                maxPrice = source.readInt(),
                seconds = source.readInt(),
                userBalance = if (source.readInt() == 0) null else parcelableCreator<UserBalance>().createFromParcel(
                    source
                ),
                otherGradInfo = if (source.readInt() == 0) null else parcelableCreator<OtherGradInfo>().createFromParcel(
                    source
                ),
                targetUid = source.readString()!!,
                defaultPay = source.readString()!!,
                platforms = if (source.readInt() == 0) null else source.readInt().let { size ->
                    ArrayList<Platform>(size).apply {
                        // Each Platform consumes exactly what its own writeToParcel wrote in the
                        // loop below.
                        for (ii in 0 until size) {
                            this.add(Platform.CREATOR.createFromParcel(source))
                        }
                    }
                },
                amountToDiamond = source.readFloat(),
                diamondToRecharge = source.readFloat(),
                dataId = source.readString()!!,
                payDiamondAmount = source.readInt(),
                payMinutePrice = source.readInt(),
                selectMinute = source.readInt(),
                selectLocalPay = source.readInt(),
                selectThirdPay = source.readInt()
            )
        }
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag lets the reader tell null apart from an empty list: an empty list writes 1, 0.
        dest.writeInt(if (grabMinutes == null) 0 else 1)
        grabMinutes?.let {
            dest.writeInt(it.size)
            it.forEach { item ->
                dest.writeInt(item)
            }
        }
        dest.writeInt(minPrice)
        dest.writeInt(needPrice)
        dest.writeInt(maxPrice)
        dest.writeInt(seconds)

        // The nested object is written inline after its flag and is read back by the matching
        // creator.
        dest.writeInt(if (userBalance == null) 0 else 1)
        userBalance?.writeToParcel(dest, flags)

        dest.writeInt(if (otherGradInfo == null) 0 else 1)
        otherGradInfo?.writeToParcel(dest, flags)

        dest.writeString(targetUid)

        dest.writeString(defaultPay)

        // This is written the same way as grabMinutes, a flag then a size, but each item writes
        // itself.
        dest.writeInt(if (platforms == null) 0 else 1)
        platforms?.let {
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        }

        // These are written as floats and must be read with readFloat, not readInt.
        dest.writeFloat(amountToDiamond)
        dest.writeFloat(diamondToRecharge)
        dest.writeString(dataId)

        // The mutable payment and selection values come last, matching the final five reads.
        dest.writeInt(payDiamondAmount)
        dest.writeInt(payMinutePrice)
        dest.writeInt(selectMinute)
        dest.writeInt(selectLocalPay)
        dest.writeInt(selectThirdPay)
    }

}
