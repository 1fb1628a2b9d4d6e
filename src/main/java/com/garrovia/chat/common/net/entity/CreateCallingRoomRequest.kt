package com.garrovia.chat.common.net.entity

/**
 * 创建呼叫房间请求参数
 *
 * @param type 房间类型
 * @param targetUid 呼叫对象用户ID
 * @param source 来源
 * @param pageSource 页面来源
 */
data class CreateCallingRoomRequest(
    val type: String,
    val targetUid: String,
    val source: Int?,
    val fastMatchLogId: Int?,
    var pageSource: String?,
    var grabNo: Int? = null
)
