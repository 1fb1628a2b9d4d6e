package com.garrovia.chat.common.net.entity

/**
 * The type codes are strings "0" to "4" that match each entry's ordinal.
 */
enum class BuyDiamondDialogType(val type: String) {
    UNKNOWN("0"),//默认
    CHAT("1"),//聊天
    AUDIO("2"),//语音
    VIDEO("3"),//视频
    GIFT("4"),//礼物
}
