package com.garrovia.chat.common.net.entity

/**
 * 界面基本信息
 */
data class TellerDrawPage(
    val amount: String,
    val bindAlipayTip: String,
    val bindBankCardTip: String,
    val bindWeixinTip: String,
    val faq: String,
    val idcardVerify: Int,
    val mobileHasBind: Int,
    val platforms: List<Platform>,
    val products: List<Product>,
    val needAudit:Boolean,
    val dialogContent:String,           //弹框文案
    var bankCardMax:Int,                //最大绑定银行卡张数
    val bankCardIsMultiple:Int          //是否支持绑定多张银行卡
)
