/*
 * Carries a user's decoration data as an immutable value, with a Moshi-generated JSON adapter and
 * Parcelize-generated Parcelable code. Only colorNickname has a default, an empty list.
 */
package com.garrovia.chat.common.net.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DecorationBean(
    val prettyNumber: String?,//靓号
    val prettyNumberPic: String?,
    val pendant: String?,//头像特效 - 全屏特效（网络地址）
    val title: TitleBean?, //个人头衔
    val avatarFrame: String?,//头饰（网络图片地址）
    val cardPic: String?, //墙贴（网络图片地址）
    val leftBubble: String?,//左边气泡（网络图片地址）
    val rightBubble: String?,//右边气泡（网络图片地址）
    val colorNickname: List<String>? = emptyList()//昵称彩蛋
) : Parcelable
