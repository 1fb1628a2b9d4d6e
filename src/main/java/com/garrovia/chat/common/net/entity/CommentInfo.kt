/*
 * Post-call review data in which every field except tags defaults to empty or zero, so tags must
 * always be given.
 */
package com.garrovia.chat.common.net.entity

data class CommentInfo(//通话结束评论的数据
    val duration: String = "",
    val roomTime: String = "",
    val nickName: String = "",
    val targetUid: String = "",
    val avatar: String = "",
    val followStatus: Int = 0,
    val scoreState: Int = 0,
    val score: Float = 0f,
    val comment: String = "",
    val tags: List<MsgTagBean>
)
