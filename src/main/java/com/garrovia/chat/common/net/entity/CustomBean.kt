/*
 * Holds the fields of one custom message payload in a single flat, mutable class. Every property
 * has a default, so an instance can be built with no arguments and then filled field by field.
 * Fields that a given message does not use keep their defaults.
 */
package com.garrovia.chat.common.net.entity

class CustomBean {
    /**
     * type, subtype and styleType start at -1 rather than 0, so a value that was never set stays
     * apart from a set 0.
     */
    var type = -1
    var subtype = -1
    var styleType = -1
    var title: String = ""
    var content: String = ""
    var router: String? = ""
    var image: String = ""
    var roomId: String = ""
    var operatorId: String = ""
    var buttonText: String? = ""

    //    打赏
    var svga: String? = ""
    var count: Int? = 1
    var diamond: Int? = 1
    var giftId: String? = ""
    var showSessionText: String? = ""


    // 声音
    var audio: String? = ""
    var audioLength: String? = ""

    //接通电话
    var callContent: String = ""

    var goldTips: Int? = 0
    var svgaLevel: Int? = 1
    var prettyNumber: String? = ""
    var bottomName: String? = ""

    var degree: String = ""
    var degreeTip: String = ""
    var degreeImInput: String = ""
    var degreeLevel: String = ""
    var degreeIcon: String = ""

    // 关注通知
    var userId: String = ""
    var msg: String = ""
    var nickName: String = ""
    var faceUrl: String = ""

    // 后台通知
    var duration: Long = 0
    var hangupType: Int = 0
    var routeType: Int = 0
    var needRecharge = false
    var grabInfo: GrabInfoResponse? = null
    var grabNo: Int? = null

    var routers: List<SystemNotificationBean>? = null
    var colorNickname: List<String>? = null

    //【后台】在线用户点赞通知（小仙女点赞）
    var praiseNewNum = 0

    //【客户端】登录成功后是否展示消息
    var showMessage = 0
}
