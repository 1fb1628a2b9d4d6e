package com.garrovia.chat.common.net.entity

/**
 * countDown is 60 when omitted; punishData may be null.
 */
data class CodeResponse(
    val countDown: Int = 60,
    var isPunished: Int,//是否违规登录及惩罚状态 （ 0 否  1 短时惩罚  2永久惩罚  3需要验证码 4 封禁  5 注销  6. 账号异常注销 ）
    var punishData: PunishData?,//封禁惩罚提示数据
)
