/*
 * Holds chat permission and call pricing settings as one record: option lists to pick from, the
 * current choice for each setting, Int on/off flags, call price bounds and tip texts.
 */
package com.garrovia.chat.common.net.entity

/**
 * Option lists and explanation texts are read-only, but current selections, flags, prices and
 * price ids are var, so they can change in place. Video options reuse VoicePriceDist. Current
 * prices are String, while min, max, suggested and unit prices are Int. No parameter has a
 * default.
 */
data class PermissionSetResponse (
    val acceptMessageTypeDist : List<AcceptMessageTypeDist>,//允许接收
    val messageChargeTypeDist : List<MessageChargeTypeDist>,//私聊消息收费
    val messagePriceDist : List<MessagePriceDist>,//私信价格分布
    val voicePriceDist : List<VoicePriceDist>,//语音通话价格分布
    val videoPriceDist : List<VoicePriceDist>,//视频通话价格分布
    var acceptMessageType : Int,//允许接收
    var messageChargeType : Int,//私聊消息收费
    var isEnableMessageCharge : Int,//是否开启私聊消息收费
    var messageChargePrice : String,//私聊消息价格
    var isEnableVoiceCall : Int,//是否开启语音通话
    var voiceCallPrice : String,//语音通话收费
    var voiceCallPriceId : String,//语音通话价格ID
    var isEnableVideoCall : Int,//是否开启视频通话
    var videoCallPrice : String,//视频通话收费
    var videoCallPriceId : String,//视频通话价格ID
    var messageChargePriceId : String,//私聊消息价格ID
    val acceptMessageText : String,//接收消息说明
    val messageChargeText : String,//私聊消息收费说明
    var isEnableFateRecommend : Int,//是否开启缘分推荐
    var isHideLocation : Int,//是否隐藏位置
    var isHideNobilityLevel : Int,//是否隐藏贵族等级
    var isHideVisitor : Int,//是否隐藏最近来访
    var isHideHome : Int,//是否隐藏个人主页
    var voiceMinPrice : Int,
    var voiceMaxPrice : Int,
    var voiceSuggestionPrice : Int,
    var voiceUnitPrice : Int,
    var videoMinPrice : Int,
    var videoMaxPrice : Int,
    var videoSuggestionPrice : Int,
    var videoUnitPrice : Int,
    var changePriceTips : String,//调整其他通话价格时提示
    var changeSameTypePriceTips : String//调整相同通话价格时提示
)
