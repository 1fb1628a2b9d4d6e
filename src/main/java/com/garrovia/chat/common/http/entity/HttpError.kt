package com.garrovia.chat.common.http.entity

/**
 * The backend's error codes that the app acts on, with the message it shows when the answer
 * carries none.
 */
enum class HttpError(val code: Int, val errorMsg: String) {
    CASH_NOT_ENOUGH_ERROR(4001, "余额不足"),
    VIEW_MONEY_BIT_ERROR(4002, "余额不足，请先充值"),
    VIEW_MONEY_ENOUGH_ERROR(4003, "余额不足以支付本次通话"),
    VIEW_ERROR(4010, "输入有误"),
    VIEW_INPUT_ERROR(4011, "输入内容不符合要求"),
    VIEW_NEED_REAL_NAME(4020, "请先完成实名认证"),
    MUST_BIND_PHONE(4021, "请先绑定手机号"),
    SEX_ERROR(4022, "性别与认证信息不符"),
    VIP_SETTING_ERROR(4030, "开通会员后才可设置"),
    INVITE_TIMEOUT(4031, "邀请码已过期"),
    FEED_NOT_FOUND(4040, "动态不存在或已删除"),
    INVALID_USER(4050, "该用户已被封禁"),
    INVALID_BY_USER(4051, "该用户已注销"),
}
