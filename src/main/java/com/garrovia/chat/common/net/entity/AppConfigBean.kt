/*
 * Holds a set of switches, timeouts and lists, and turns several integer switches into booleans,
 * including two read from the nested honor value.
 */
package com.garrovia.chat.common.net.entity

/**
 * As a data class it compares by value and supports copy; var fields can be changed after
 * creation, while nullable ones such as officialIdList need null checks.
 */
data class AppConfigBean(
    val androidShowRecreation: Int,
    val switchBuriedPoint: Int,
    val unreadMessagesSeconds: Long,
    val deleteMessagesSeconds: Long,
    var delete1v1MsgSecond: Long,
    var delete1v1FateMsgSecond: Long,
    var boy1v1NoSendMsgSecond: Long,
    var boy1v1NoSendMsgDeleteSecond: Long,
    val amode:Int,
    val consumeRankListSwitch: Int,
    val assetLogTimeType: List<AssetLogTimeType>?,
    val zegoTimeoutDuration: Int,//   超时时间
    val withdrawalWay:WithdrawalWay?,
    var IMIsYiDun: Int,
    val femaleFastMatchShow:Int,
    val unreadFateMessagesSeconds: Long,
    val deleteFateMessagesSeconds: Long,
    val imStatusRefreshTime: Int,
    val imLimitCount: Int,
    var wordMustNeedPic: Int,
    var disableWomanReg: Int,
    var disableManBind: Int,
    var showYoungerDialog: Int,
    var officialIdList: List<String>?,
    var scriptNoLogin: Int,
    var huaweiPushSwitch: Int, //    华为开关 1 开
    var forceBindPhone: Int, //    是否强制绑定手机号
    var msgTopWarning: String,
    var honor: Honor,
    var servUser:ImBean,
    var recordSwitch: Boolean,
) {
    /**
     * Only exactly 1 gives true, so 0, 2 or -1 all give false.
     */
    fun isFemaleFastMatchShow():Boolean{
        return femaleFastMatchShow==1
    }

    fun isForceBindPhone():Boolean{
        return forceBindPhone==1
    }
    fun isHuaweiPushOpen():Boolean{
        return huaweiPushSwitch==1
    }

    /**
     * honor is non-null here, so no null check is needed.
     */
    fun isShowHonorLogin():Boolean{
        return honor.login==1
    }

    fun isShowHonorPay():Boolean{
        return honor.pay==1
    }
}
