/*
 * Immutable holder for one user entry: identity and display fields, optional profile text, VIP
 * flag, optional decoration, and integer follow and call states.
 */
package com.garrovia.chat.common.net.entity

data class SolroRaMeBean(
    val userId: String,
    val avatar: String,
    val nickname: String,
    val remark: String,
    val age: String,
    val sex: Int,
    val isActive: Int,
    val profile: String?,//个人介绍
    val times: Int,
    val updateTime: String,
    val isVip:Boolean,
    val decoration:DecorationBean?,
    val followState:Int,
    val callButton:Int,
)
