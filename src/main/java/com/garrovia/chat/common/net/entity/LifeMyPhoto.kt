/*
 * Groups a mutable photo list, empty by default, with avatar, nickname and background video
 * strings.
 */
package com.garrovia.chat.common.net.entity

data class LifeMyPhoto(
    val photos: MutableList<LivePhotoBean> = ArrayList(),
    val avatar: String,
    val avatarBig:String,
    val nickName: String,
    val bgVideo: String,
    val bgVideoImage: String
)
