/*
 * Holds one user entry for a home list. Many Int fields act as flags that the getters below turn
 * into booleans, where only the value 1 counts as set.
 */
package com.garrovia.chat.common.net.entity

/**
 * Every parameter has a default, so the class can be built with no arguments. isGreet, city and
 * callPrice are var and can be changed after construction.
 */
open class HomeListBean(
    val avatar: String = "",
    val avatarBig: String = "",
    val avatarVerify: Int = 0,
    val sex: Int = 0,
    val age: String = "",
    val distance: String = "",
    val info: String = "",
    val nickname: String = "",
    val realVerify: Int = 0,
    val isActive: Int = 0, //是否活跃
    val isVip: Int = 0,
    val title: String = "", //推荐理由
    val extInfo: String = "", //状态
    val audio: String = "", //录音url
    val audioLength: Int = 0,
    val content: String = "",
    val paperTapeId: Int = 0,
    val isPaperTape: Int = 0,
    val sign: String = "",
    val userId: String = "",
    val picList: List<String>? = emptyList(),
    val tagList: List<String>? = emptyList(),
    val recommendTitle: String? = null,
    val recommendIconType: Int? = null,
    val decoration: DecorationBean? = null,
    val faceScore: Float? = 0f,
    var isGreet: Int? = 0,
    val isNewUser: Int? = 0,//是否是新注册
    val ttno: Int? = 0,
    val follow: Int? = 0,
    val user_id: String = "",

    /**
     * 1-挂断电话按钮
     * 2-随机聊天按钮
     */
    val button: Int? = 0,
    var city: String? = "",
    var callPrice: String? = "",
) {

    /**
     * isGreet is nullable, so null, 0 or any value other than 1 all read as false. Because isGreet
     * is a var, this result follows any later write to it.
     */
    val greeted get() = isGreet == 1
    val paperTapeOn get() = isPaperTape == 1
    val vipOn get() = isVip == 1
    val isMale get() = sex == 1
    /**
     * Reads isActive, not the status text in extInfo.
     */
    val isOnline: Boolean
        get() = isActive == 1

    val isRealName: Boolean
        get() = realVerify == 1
    val isRealPortrait: Boolean
        get() = avatarVerify == 1
}
