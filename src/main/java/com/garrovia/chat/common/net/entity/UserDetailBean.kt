/*
 * Holds one user's profile data and carries it across an Android Parcel by hand. writeToParcel
 * writes every property in a fixed order, and the Parcel constructor reads them back in that same
 * order. Each nested list goes in as a size int followed by its elements, and the nullable
 * decoration is preceded by a 0/1 presence flag. The member functions turn integer status codes
 * into booleans. doFollow and doNoFollow rewrite followStatus without losing whether the other
 * user follows back. The CREATOR companion sends unparceling through the Parcel constructor.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 用户首页
 */
data class UserDetailBean(
    val age: Int,
    val audio: String,  // 语音
    val audioLength: Int, // 音频长度
    val avatar: String,
    val avatarBig: String,
    val avatarStatus: Int,  // 1表示真实头像
    val baseinfo: MutableList<BaseInfo>,
    val bgImage: String, // 背景图
    val bgVideo: String, // 视频
    val bgVideoImage: String, // 视频封面图
    val bodyPartExpected: MutableList<String>, // 想加入的部分，tag: []
    val bodyPartSatisfied: MutableList<String>, // 特征部分 tag: ['白富美', '骨感美']
    val feedNum: Int, // feed数量
    val newFeedNum: Int, // 新feed数量
    val feedPics: MutableList<String>, // feed图片
    val feedPicList: MutableList<FeedPic>, // feed图片列表，可以跳转
    var followStatus: Int, // 用户的关注状态
    val idCardState: Int, // 实名状态，1表示已经实名
    var isGreet: Int,
    val isSelf: Int,
    val isVip: Boolean,  // 是否是VIP
    val nickname: String,
    val nobilityLevelIcon: String, // 贵族图标，可以没有
    val sex: Int,
    val sharePic: String, // 用户分享图片，可能没有
    val shareTitle: String, // 用户分享标题，可能没有
    val shareUrl: String, // 用户分享HTTP，可能没有
    val sharedSubtitle: String,
    val sign: String,
    val ttno: String,
    val uid: String,
    val userPhotos: List<LivePhotoBean>, // 图片列表
    val videoCallPrice: String, // 视频通话价格
    val videoCallSwitch: Int, // 视频通话开关，1开启，其他关闭
    val videoCardDesc: String, // 视频通券介绍文本，可以没有
    val voiceCallPrice: String, // 音频通话价格
    val voiceCallSwitch: Int, // 音频通话开关，1开启，其他关闭
    var inMyBlackList: Int,  // 是否在黑名单里，等于1则在黑名单里
    var goddessLevelIcon: String,  // 主播等级图标
    val decoration: DecorationBean?,  // 装饰
    var remark: String?, // 用户备注
    val isActive: Int,  // 在线状态
    val scoreInfo: ScoreInfo,  // 评分信息
    val fansNum: Int, //粉丝数量
    val emceeType: Int,  // 主播类型

    val callButton: Int, // 是否拨打电话
    val footPrint: MutableList<String>, // 足迹
    val nowCity: String?, // 当前城市

    ) : Parcelable {
    // Reads values strictly by position, so this argument list and writeToParcel must change
    // together whenever a property is added, removed or reordered. The `!!` on non-null string and
    // list reads makes a null value for one of those properties throw a NullPointerException.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<BaseInfo>(size).apply { repeat(size) { add(BaseInfo.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readInt().let { size ->
            ArrayList<FeedPic>(size).apply { repeat(size) { add(FeedPic.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<LivePhotoBean?>(size).apply {
                // Each photo is read with readParcelable and this class's class loader, to match
                // the writeParcelable call in writeToParcel. The filled list is then cast to
                // List<LivePhotoBean>.
                repeat(size) { add(parcel.readParcelable(UserDetailBean::class.java.classLoader)) }
            } as List<LivePhotoBean>
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<DecorationBean>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        ScoreInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()
    )

    // 顶部背景
    val topBannerBean: List<UserDetailBanner> get() = arrayListOf<UserDetailBanner>().apply {
        // A video slide is added only when bgVideo has non-whitespace text, and it is always
        // placed first, paired with its cover image.
        if (bgVideo.isNotBlank()) {
            add(UserDetailBanner(bgVideo, bgVideoImage))
        }
        // Each photo becomes a banner with no video and its photoBig image. For example, a set
        // bgVideo plus two photos gives three banners, with the video first. The getter builds a
        // new list on every access.
        val showPics = userPhotos.map { live -> UserDetailBanner(null, live.photoBig) }
        addAll(showPics)
    }

    // 是否是本人
    fun isSelfFlag() = isSelf == 1

    /**
     * 是否是男性
     */
    fun isMale() = sex == 1

    /**
     * 是否关注
     */
    fun isFollow() = followStatus == 3 || followStatus == 4

    /**
     * 否关注
     */
    fun isNoFollow() = followStatus == 0 || followStatus == 1 || followStatus == 2

    /**
     * 关注我
     */
    fun isFollowMe() = followStatus == 1 || followStatus == 3

    /**
     * 否加入黑名单
     */
    fun isBlack() = inMyBlackList == 1

    /**
     * 是否视频通话
     */
    fun isVideoCall() = videoCallSwitch == 1

    /**
     * 是否语音通话
     */
    fun isAudioCall() = voiceCallSwitch == 1

    /**
     * 是否实名
     */
    fun isRealName() = idCardState == 1

    /**
     * 是否真实头像
     */
    fun isRealPortrait() = avatarStatus == 1

    /**
     * 是否视频封面
     */
    fun isVideoCover() = bgVideo.isNotBlank() && bgVideo.startsWith("http")

    /**
     * 执行关注
     */
    fun doFollow() {
        // A value of 3 or 4 makes isFollow true; 3 keeps isFollowMe true when it already was.
        followStatus = if (isFollowMe()) 3 else 4
    }

    /**
     * 执行没有关注
     */
    fun doNoFollow() {
        // A value of 1 or 2 makes isNoFollow true; 1 keeps isFollowMe true when it already was.
        followStatus = if (isFollowMe()) 1 else 2
    }

    // The write order here defines the wire format that the Parcel constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(age)
        parcel.writeString(audio)
        parcel.writeInt(audioLength)
        parcel.writeString(avatar)
        parcel.writeString(avatarBig)
        parcel.writeInt(avatarStatus)
        with(parcel) {
            writeInt(baseinfo.size)
            // Elements are written with their own writeToParcel and no class name, so the reading
            // side must call BaseInfo.CREATOR directly and cannot use readParcelable.
            baseinfo.forEach { it.writeToParcel(this, flags) }
        }
        parcel.writeString(bgImage)
        parcel.writeString(bgVideo)
        parcel.writeString(bgVideoImage)
        parcel.writeStringList(bodyPartExpected)
        parcel.writeStringList(bodyPartSatisfied)
        parcel.writeInt(feedNum)
        parcel.writeInt(newFeedNum)
        parcel.writeStringList(feedPics)
        with(parcel) {
            writeInt(feedPicList.size)
            // Written the same way as baseinfo and read back through FeedPic.CREATOR.
            feedPicList.forEach { it.writeToParcel(this, flags) }
        }

        parcel.writeInt(followStatus)
        parcel.writeInt(idCardState)
        parcel.writeInt(isGreet)
        parcel.writeInt(isSelf)
        // Parcel has no boolean write here, so isVip is stored as 1 or 0 and read back as
        // readInt() != 0.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeString(nickname)
        parcel.writeString(nobilityLevelIcon)
        parcel.writeInt(sex)
        parcel.writeString(sharePic)
        parcel.writeString(shareTitle)
        parcel.writeString(shareUrl)
        parcel.writeString(sharedSubtitle)
        parcel.writeString(sign)
        parcel.writeString(ttno)
        parcel.writeString(uid)
        with(parcel) {
            writeInt(userPhotos.size)
            // writeParcelable stores the class name before each photo's data, which readParcelable
            // needs in order to find the creator.
            userPhotos.forEach { writeParcelable(it, flags) }
        }

        parcel.writeString(videoCallPrice)
        parcel.writeInt(videoCallSwitch)
        parcel.writeString(videoCardDesc)
        parcel.writeString(voiceCallPrice)
        parcel.writeInt(voiceCallSwitch)
        parcel.writeInt(inMyBlackList)
        parcel.writeString(goddessLevelIcon)
        // The flag tells the reader whether decoration data follows. The constructor calls the
        // DecorationBean creator only when the flag is not 0.
        if (decoration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            decoration.writeToParcel(parcel, flags)
        }
        // remark and nowCity are nullable. writeString accepts null, and the matching readString
        // calls have no `!!`, so null survives the round trip.
        parcel.writeString(remark)
        parcel.writeInt(isActive)
        // scoreInfo is written with no presence flag because it is non-null, and the constructor
        // always reads it.
        scoreInfo.writeToParcel(parcel, flags)
        parcel.writeInt(fansNum)
        parcel.writeInt(emceeType)

        parcel.writeInt(callButton)
        parcel.writeStringList(footPrint)
        parcel.writeString(nowCity)
    }

    // Returns 0 because none of the written fields carry file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The Android Parcelable mechanism looks up a static field named CREATOR, so the companion
    // must keep this name.
    companion object CREATOR : Parcelable.Creator<UserDetailBean> {
        override fun createFromParcel(parcel: Parcel): UserDetailBean {
            return UserDetailBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * in.
         */
        override fun newArray(size: Int): Array<UserDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
