package com.garrovia.chat.common.net.entity

/**
 * A reward shown in the reward dialogs. avatarVerify is 1 for a verified avatar, and
 * avatarVerify() tells that. getCallBean builds the call to this user.
 */
data class RewardBean(
    val userId: String = "",
    val avatar: String? = null,
    val nickname: String? = null,
    val subTitle: String? = null,
    val extInfo: String? = null,
    val avatarVerify: Int = 0,
    val title: String? = null,
    val tip: String? = null,
    val icon: String? = null,
    val amountText: String? = null,
    val amountTextDesc: String? = null,
    val diamondText: String? = null
) {
    fun avatarVerify(): Boolean = avatarVerify == 1

    fun getCallBean(): AudioVideoCallBean {
        return AudioVideoCallBean(
            userId = userId,
            roomId = null,
            faceUrl = avatar,
            nickname = nickname,
            callContent = null
        )
    }
}
