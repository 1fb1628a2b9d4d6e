package com.garrovia.chat.common.net.entity

/**
 * 查看超值礼物盒子的返回字段
 */
data class GiftBoxIntro(
    val gifts: List<GiftIntro>,
    val intro: String,
    val title: String
)
