package com.garrovia.chat.common.net.entity

/**
 * One recommended user. followState is FollowTextView's: 1 follow back, 2 not followed, 3 mutual,
 * 4 followed.
 */
data class RecommendUserBean(
    val userId: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val sex: Int = 0,
    val age: Int = 0,
    val sign: String = "",
    val isActive: Int = 0,
    var followState: Int = 2
)
