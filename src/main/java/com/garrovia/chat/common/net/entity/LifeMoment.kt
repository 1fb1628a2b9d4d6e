/*
 * Carries one feed post and moves it between Android components through a hand-written Parcel
 * format. writeToParcel emits the fields in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order before calling the constructor, so the two methods must change
 * together. Each nullable Int or nullable nested object is preceded by a 0/1 presence flag, while
 * nullable strings rely on the Parcel's own null handling. The status field from
 * ExpandableStatusFix is never written, so it comes back null after a round trip.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix
import kotlinx.parcelize.parcelableCreator

/**
 * Declared open, but CREATOR always builds a plain LifeMoment, so a subclass comes back from a
 * Parcel as this base class without its extra state.
 */
@Keep
open class LifeMoment(
    val age: Int,

    // 头像地址
    val avatar: String,

    // 内容
    val content: String,

    val id: Int,

    // 昵称
    val nickname: String,

    var pic: List<Pic>,

    // 是否已经点赞过该条朋友圈
    var praiseState: Int,

    // sex：1 -》男性
    val sex: Int,
    // X分钟前
    val time: String,
    val createdTime: String,
    // uid是发表影集的人的标示
    val uid: String,
    var praiseCount: Int,
    // 是否关注
    var isFollowed: Int?,
    // 认证状态 1认证 0 未认证
    var idCardState: Int,
    var commentNum: Int,
    // 展示类型 见 LifeFeedType
    var type: Int,
    // 是否显示解锁按钮（1时可显示）
    var isShowTips: Int?,
    // 是否是VIP
    var isVip: Boolean,
    // 是否推荐（1 推荐，0 普通）
    var isRecommend: Int,
    val recommendTitle: String? = null,
    val recommendIconType: Int? = null,
    // 影集话题
    var topic: FeedTopic? = null,
    // 视频地址
    var video: String? = null,
    // 视频封面图地址
    var videoFirst: String? = null,
    // 影集可见性（0：自己，1：好友，7：所有人）
    var isAllowOtherSee: Int?,
    val decoration: DecorationBean?,
    // 是否已经打招呼
    var isGreet: Int?,
    // 0：无装饰 1：审核中 2：已装饰
    val avatarStatus: Int,
    // 是否在线
    var isOnline: Int, // 1在线，0不在线
    // 标签
    var tagList: List<String>? = emptyList(),
    var allowedViewType: Int,
    // 列表排序时的时间
    var pinned_time: String? = null,
    // 分享标题
    var shareTitle: String? = null,
    // 分享的副标题
    var sharedSubtitle: String? = null,
    // 分享的图片地址
    var sharePic: String? = null,
    // 分享跳转地址
    var shareUrl: String? = null
) : ExpandableStatusFix, Parcelable {

    /**
     * Expand or collapse state required by ExpandableStatusFix; it lives only in memory and is
     * null again on any copy rebuilt from a Parcel.
     */
    override var status: StatusType? = null

    /**
     * True only when isGreet is exactly 1; null or any other value counts as not greeted.
     */
    fun isGreeted() = isGreet == 1

    /**
     * Only a sex code of 1 gives true; 0, 2 or any other code gives false.
     */
    val isMale get() = sex == 1

    /**
     * No file descriptors are written, so the content flag mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: createFromParcel reads values positionally, so adding,
     * removing or reordering one write without the matching read shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(age)
        out.writeString(avatar)
        out.writeString(content)
        out.writeInt(id)
        out.writeString(nickname)
        // The list length goes first so the reader knows how many Pic records follow; three
        // pictures write 3, then three Pic records.
        out.writeInt(pic.size)
        for (e in pic) {
            e.writeToParcel(out, flags)
        }
        out.writeInt(praiseState)
        out.writeInt(sex)
        out.writeString(time)
        out.writeString(createdTime)
        out.writeString(uid)
        out.writeInt(praiseCount)
        // Presence flag pattern: null writes a single 0, a value writes 1 and then the value. For
        // example, isFollowed = 2 writes 1, 2, and the reader checks the flag before reading a
        // second int.
        if (isFollowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isFollowed!!)
        }
        out.writeInt(idCardState)
        out.writeInt(commentNum)
        out.writeInt(type)
        if (isShowTips == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isShowTips!!)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        out.writeInt(if (isVip) 1 else 0)
        out.writeInt(isRecommend)
        // Nullable strings need no flag because writeString records null itself and readString
        // returns it.
        out.writeString(recommendTitle)
        if (recommendIconType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(recommendIconType)
        }
        // Nested objects use the same 0/1 flag and then write their fields inline, with no class
        // name. The reader therefore calls FeedTopic.CREATOR directly.
        if (topic == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topic!!.writeToParcel(out, flags)
        }
        out.writeString(video)
        out.writeString(videoFirst)
        if (isAllowOtherSee == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isAllowOtherSee!!)
        }
        if (decoration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            decoration.writeToParcel(out, flags)
        }
        if (isGreet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isGreet!!)
        }
        out.writeInt(avatarStatus)
        out.writeInt(isOnline)
        // writeStringList accepts a null list, and createStringArrayList turns it back into null;
        // a non-null list comes back as an ArrayList.
        out.writeStringList(tagList)
        out.writeInt(allowedViewType)
        out.writeString(pinned_time)
        out.writeString(shareTitle)
        out.writeString(sharedSubtitle)
        out.writeString(sharePic)
        out.writeString(shareUrl)
    }

    /**
     * Each read depends on the stream position left by the previous one, so this sequence must
     * mirror writeToParcel step by step.
     */
    class Creator : Parcelable.Creator<LifeMoment> {
        override fun createFromParcel(parcel: Parcel): LifeMoment {
            val age = parcel.readInt()
            val avatar = parcel.readString()
            val content = parcel.readString()
            val id = parcel.readInt()
            val nickname = parcel.readString()
            // Reads the count written first, then that many Pic records; a count of 0 gives an
            // empty list.
            val pic = mutableListOf<Pic>().apply {
                repeat(parcel.readInt()) {
                    add(Pic.CREATOR.createFromParcel(parcel))
                }
            }
            val praiseState = parcel.readInt()
            val sex = parcel.readInt()
            val time = parcel.readString()
            val createTime = parcel.readString()
            val uid = parcel.readString()
            val praiseCount = parcel.readInt()
            // The flag is read first, and the real value is read only when the flag is nonzero,
            // consuming either one int or two.
            val isFollowed = if (parcel.readInt() == 0) null else parcel.readInt()
            val idCardState = parcel.readInt()
            val commentNum = parcel.readInt()
            val type = parcel.readInt()
            val isShowTips = if (parcel.readInt() == 0) null else parcel.readInt()
            val isVip = parcel.readInt() != 0
            val isRecommend = parcel.readInt()
            val recommendTitle = parcel.readString()
            val recommendIconType = if (parcel.readInt() == 0) null else parcel.readInt()
            val topic =
                if (parcel.readInt() == 0) null else FeedTopic.CREATOR.createFromParcel(parcel)
            val video = parcel.readString()
            val videoFirst = parcel.readString()
            val isAllowOtherSee = if (parcel.readInt() == 0) null else parcel.readInt()
            // DecorationBean is rebuilt through the creator that parcelableCreator looks up for
            // that class.
            val decoration = if (parcel.readInt() == 0) null
            else parcelableCreator<DecorationBean>().createFromParcel(parcel)
            val isGreet = if (parcel.readInt() == 0) null else parcel.readInt()
            val avatarStatus = parcel.readInt()
            val isOnline = parcel.readInt()
            val tagList = parcel.createStringArrayList()
            val allowedViewType = parcel.readInt()
            val pinnedTime = parcel.readString()
            val shareTitle = parcel.readString()
            val sharedSubtitle = parcel.readString()
            val sharePic = parcel.readString()
            val shareUrl = parcel.readString()
            // Arguments are passed by position in constructor order. The !! checks throw
            // NullPointerException if avatar, content, nickname, time, createdTime or uid was
            // written as null.
            return LifeMoment(
                age,
                avatar!!,
                content!!,
                id,
                nickname!!,
                pic,
                praiseState,
                sex,
                time!!,
                createTime!!,
                uid!!,
                praiseCount,
                isFollowed,
                idCardState,
                commentNum,
                type,
                isShowTips,
                isVip,
                isRecommend,
                recommendTitle,
                recommendIconType,
                topic,
                video,
                videoFirst,
                isAllowOtherSee,
                decoration,
                isGreet,
                avatarStatus,
                isOnline,
                tagList,
                allowedViewType,
                pinnedTime,
                shareTitle,
                sharedSubtitle,
                sharePic,
                shareUrl
            )
        }

        /**
         * Used when arrays of LifeMoment are unparceled; every entry starts as null.
         */
        override fun newArray(size: Int): Array<LifeMoment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LifeMoment> = Creator()
    }
}
