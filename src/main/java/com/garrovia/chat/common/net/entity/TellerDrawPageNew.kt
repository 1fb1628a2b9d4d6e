package com.garrovia.chat.common.net.entity

/**
 * Get teller withdrawal page info
 */
data class TellerDrawPageNew(
    val bindAlipayTip: String,
    val bindBankCardTip: String,
    val bindWeixinTip: String,
    val faq: String,
    val products: List<Product>,
    val needAudit: Boolean,
    val dialogContent: String,
    var bankCardMax: Int,
    val bankCardIsMultiple: Int,
    val amount: String,
    val mobileHasBind: Int,
    val idcardVerify: Int,
    val trueName: String,
    val idNumber: String,
    val platforms: NewPlatforms,
    val exchangeRate: Float,
    val tips: String,
    val freeWithdrawNum: Int,
    val halfWithdrawNum: Int,
    val tickets: List<Tickets>,
    val feeTips: String
)
