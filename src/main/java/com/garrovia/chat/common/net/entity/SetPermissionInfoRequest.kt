/*
 * Request body of permission and charging settings where every field is mutable, nullable and null
 * by default, so an instance can be built empty and filled in field by field.
 */
package com.garrovia.chat.common.net.entity

/**
 * Switch fields use Int rather than Boolean, and prices are held as String.
 */
data class SetPermissionInfoRequest (
    var acceptMessageType:String? = null,//谁能给我消息
    var messageChargeType:String? = null,//如何收费
    var messageChargePrice:String? = null,// 本次收费金额
    var isEnableVoiceCall:Int? = null,
    var voiceCallPrice:String? = null,
    var isEnableVideoCall:Int? = null,//视频聊天
    var videoCallPrice:String? = null,
    var isEnableMessageCharge:Int? = null,//消息收费
    var isEnableFateRecommend:Int? = null,//缘分推荐
    var isHideLocation:Int? = null,
    var isHideNobilityLevel:Int? = null,
    var isHideVisitor:Int? = null,
    var isHideHome:Int? = null,

)
