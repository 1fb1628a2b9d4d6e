/*
 * Pairs each named source with a string code from "0" to "7", kept in frontPage.
 */
package com.garrovia.chat.common.net.entity

enum class BuyDiamondDialogFrontPage(val frontPage: String) {

    UNKNOWN_GO("0"),

    HOME_VIDEO_GO("1"),//视频聊天

    P2P_CHAT_GO("2"),//文字聊天

    USER_DETAIL_GO("3"),//用户详情页

    AUDIO_CHAR_GO("4"),

    VIDEO_CHAT_GO("5"),

    CALL_RECORDS_GO("6"),//通话记录弹框

    STRONG_CALL_GO("7"),

}
