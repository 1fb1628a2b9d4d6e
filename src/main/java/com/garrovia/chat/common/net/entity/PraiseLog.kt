/*
 * Holds one praise entry with the user's profile, feed media and status flags. Only a few fields
 * are var, so callers can update those in place on an existing instance.
 */
package com.garrovia.chat.common.net.entity

/**
 * recommendTitle and recommendIconType are the only fields with defaults (null), so constructor
 * calls may leave them out.
 */
data class PraiseLog(
    val age: Int,
    val avatar: String,
    val feedFirstPic: String?,
    val id: Int,
    val nickname: String,
    val remark: String,
    val sex: Int,
    val time: String,
    val uid: String,
    val content: String,
    val isRead: Int,

    var idCardState: Int,

    var isVideo: Int,

    var feedId: String,

    var isVip: Boolean,

    val recommendTitle: String? = null,
    val recommendIconType: Int? = null,

    val heartBeatStatus: Int,
    var decoration: DecorationBean?,
    val isActive: Int,
    val emceeType: Int,
    val pic: List<Pic>,
    val praiseCount: Int,
    val followState: Int,
    val video: String,
    val videoFirst: String,
    val callButton: Int
)
