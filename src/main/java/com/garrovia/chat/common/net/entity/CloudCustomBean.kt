/*
 * Mutable holder for custom message fields. Strings default to empty, numbers default to zero, and
 * expireTime defaults to -1. Every field is a public var, so any caller can overwrite it.
 */
package com.garrovia.chat.common.net.entity

/**
 * 云信自定义字段，可动态更新
 *
 */
class CloudCustomBean {
    var client = 0
    var fateType = 0
    var gold: String? = ""
    var degree: String? = ""
    var degreeIcon: String? = ""
    /**
     * Sender and receiver decorations stay null until assigned.
     */
    var senderDecoration: DecorationBean? = null
    var receiverDecoration: DecorationBean? = null
    var redPacket: Int? = 0
    var avatar: String? = ""
    var avatarBlur: String? = ""

    var customerMsgKey: String? = ""
    var expireTime: Long? = -1 //红包有效期
    var heartBeatStatus: Int? = 0 //聊天详情页-心动标识
    var timestamp: Long? = 0 //接收拥有最新红包的消息时间
    var autofate: Int? = 0 // 是否发了自动缘分红包，0 没有 1 有
    var receiverRemark: String? = "" // 接收者备注
    var isGreet: Int? = 0 // freeGreetComplete 气泡 默认 0 未发送   1 已发送
    var sex: Int? = 0
}
