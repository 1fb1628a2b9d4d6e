/*
 * Holds one asset log entry, with amounts and time kept as strings; getAccountTypeName maps
 * accountType 1 to the first label and every other value, including unknown codes, to the second.
 */
package com.garrovia.chat.common.net.entity

data class AssetLog(
    val accountType: Int,
    val amount: String,
    val assetLogId: Int,
    val diamondNewNum: String,
    val newAmount: String,
    val time: String,
    val title: String,
    val hiddenRightInfo: Int,
    val incomeVirtualDiamondNum: Int,
    val detail: String,
    var withdrawStatus: Int? = -1,
    var withdrawStatusContent: String?,
) {
    fun getAccountTypeName(): String {
        return if (accountType == 1) "金币" else "钻石"
    }
}
