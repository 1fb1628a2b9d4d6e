/*
 * Builds H5 page addresses by appending hash routes to DomainConfig.getH5Url(). The private fields
 * are computed once, when H5Routes is first accessed, so a change to the base URL after that point
 * does not reach them. getKnighthoodUrl, getIntimacyGradeUrl, getRecordDetailUrl and
 * getNewVipRechargeUrl read the base on every call. The other getters only return the stored
 * strings.
 */
package app.domain

import app.user.CommonConfigManager

object H5Routes {

    private val xtyRechargeUrl =
        DomainConfig.getH5Url() + "#/nav/XtyRecharge"
    private val walletUrl =
        DomainConfig.getH5Url() + "#/nav/wallet"
    private val walletDetailUrl =
        DomainConfig.getH5Url() + "#/nav/walletDetail"
    private val inviteUrl =
        DomainConfig.getH5Url() + "#/nav/invite"
    private val invitationRulesUrl =
        DomainConfig.getH5Url() + "#/nav/invitationRules"
    /**
     * Not an address but a fixed flag string, returned by getTitleColorWhite.
     */
    private val titleColorWhite =
        "TITLE_COLOR_WHITE"
    private val levelUrl = DomainConfig.getH5Url()+"#/nav/level"
    private val levelInstructionUrl = DomainConfig.getH5Url()+"#/nav/levelInstruction"
    private val feedbackUrl = DomainConfig.getH5Url()+"#/nav/feedback"
    private val rechargeUrl = DomainConfig.getH5Url()+"#/nav/recharge"
    private val manifestationUrl = DomainConfig.getH5Url()+"#/nav/manifestation"
    private val sharingEconomyUrl = DomainConfig.getH5Url()+"#/nav/sharingEconomy"
    /**
     * Privacy policy, SDK content and user services each exist in two forms, one under #/nav/ and
     * one directly under #/; check which getter returns which.
     */
    private val navPrivacyPolicyUrl = DomainConfig.getH5Url() + "#/nav/androidPrivacyPolicy"
    private val sdkContentNavUrl = DomainConfig.getH5Url() + "#/nav/sdkContent"
    private val personalChecklistUrl = DomainConfig.getH5Url() + "#/nav/personalChecklist"
    private val userServicesNavUrl = DomainConfig.getH5Url() + "#/nav/userServices"
    /**
     * The recharge and account write-off agreements sit directly under #/, with no nav segment.
     */
    private val appRechargeAgreementUrl = DomainConfig.getH5Url() + "#/appRechargeAgreement"
    private val accountWriteoffUrl = DomainConfig.getH5Url() + "#/accountWriteoffAgreement"
    private val privacyPolicyUrl = DomainConfig.getH5Url() + "#/androidPrivacyPolicy"
    private val sdkContentUrl = DomainConfig.getH5Url() + "#/sdkContent"
    private val userServicesUrl = DomainConfig.getH5Url() + "#/userServices"
    private val certificationUrl = DomainConfig.getH5Url() + "#/nav/certification"
    private val maleSignInUrl = DomainConfig.getH5Url() + "#nav/maleSignIn" //男生签到
    private val backpackUrl = DomainConfig.getH5Url() + "#/nav/backpack" //背包
    private val mallUrl = DomainConfig.getH5Url() + "#/nav/mall" //商城
    private val helpCenterUrl = DomainConfig.getH5Url() + "#/nav/helpCenter" //帮助中心
    private val taskUrl = DomainConfig.getH5Url() + "#/nav/task" //任务
    /**
     * Carries a fixed activeName=3 query.
     */
    private val currentEquityUrl =
        DomainConfig.getH5Url() + "#/nav/currentEquity?activeName=3" //当前特权
    private val fePermissionUrl = DomainConfig.getH5Url() + "#/nav/fePermission"
    private val preventScamUrl = DomainConfig.getH5Url() + "#/nav/preventScam" //防骗指南
    private val fortuneListUrl = DomainConfig.getH5Url() + "#/nav/fortuneList" //财富值
    /**
     * A format template in which %1s, %2s and %3s take numid, nickname and avatar in that order,
     * for example through String.format with three arguments.
     */
    private val kefuUrl = DomainConfig.getH5Url() + "#/nav/kefu?numid=%1s&nickname=%2s&avatar=%3s" //客服中心
    private val reportRecordUrl = DomainConfig.getH5Url() + "#/nav/reportRecord" //举报记录
    private val intimacyUrl = DomainConfig.getH5Url() + "#/nav/intimacy" //他的好感值
    private val bindAlipayUrl = DomainConfig.getH5Url() + "#/nav/bindAlipay" //绑定支付宝
    private val orderInsertingUrl = DomainConfig.getH5Url() + "#/nav/orderInserting" //插单
    private val authenticationUrl = DomainConfig.getH5Url() + "#/nav/authentication"
    private val homepageUrl = DomainConfig.getH5Url() + "#/nav/homepage"
    private val footprintUrl = DomainConfig.getH5Url() + "#/nav/footprint" //访客记录

    private val millionIndexUrl = DomainConfig.getH5Url() + "#/nav/millionIndex"

    /**
     * Starts from the plain route; when the protocol is agreed, the requestAppConfig callback
     * rebuilds the local value with isHonor=1 if isShowHonorPay() is true and isHonor=0 otherwise.
     */
    fun getNewVipRechargeUrl(): String {
        var newVipRechargeUrl =
            DomainConfig.getH5Url() + "#/nav/newvipRecharge"
        if (AppPrefs.isAgreeProtocol()) {
            CommonConfigManager.requestAppConfig {
                val isShowHonorPay = it.isShowHonorPay()
                newVipRechargeUrl =
                    DomainConfig.getH5Url() + "#/nav/newvipRecharge?isHonor=${if (isShowHonorPay) "1" else "0"}"
            }
        }
        return newVipRechargeUrl
    }

    fun getHomepageUrl(): String {
        return homepageUrl
    }

    fun getMaleSignInUrl(): String {
        return maleSignInUrl
    }

    fun getTaskUrl(): String {
        return taskUrl
    }
    fun getManifestationUrl(): String {
        return manifestationUrl
    }
    fun getSharingEconomyUrl(): String {
        return sharingEconomyUrl
    }
    fun getTitleColorWhite(): String {
        return titleColorWhite
    }


    fun getRechargeAgreementUrl(): String {
        return appRechargeAgreementUrl
    }
    fun getRechargeUrl(): String {
        return rechargeUrl
    }
    fun getAuthenticationUrl(): String {
        return authenticationUrl
    }
    fun getBindAlipayUrl(): String {
        return bindAlipayUrl
    }
    fun getWalletUrl(): String {
        return walletUrl
    }
    fun getWalletDetailUrl(): String {
        return walletDetailUrl
    }
    fun getXtyRechargeUrl(): String {
        return xtyRechargeUrl
    }
    fun getCertificationUrl(): String {
        return certificationUrl
    }
    /**
     * Returns the #/nav/userServices form; getUserServicesAgreementUrl returns #/userServices.
     */
    fun getUserServicesUrl(): String {
        return userServicesNavUrl
    }
    fun getFootprintUrl():String{
        return footprintUrl
    }
    fun getLevelUrl():String{
        return levelUrl
    }
    fun getBackpackUrl():String{
        return backpackUrl
    }
    fun getKefuUrl():String{
        // Returned unformatted, so callers must fill the three placeholders.
        return kefuUrl
    }
    fun getLevelInstructionUrl():String{
        return levelInstructionUrl
    }
    fun getFeedbackUrl():String{
        return feedbackUrl
    }
    fun getFePermissionUrl():String{
        return fePermissionUrl
    }

    fun getHelpCenterUrl():String{
        return helpCenterUrl
    }
    fun getOrderInsertingUrl():String{
        return orderInsertingUrl
    }
    fun getCurrentEquityUrl():String{
        return currentEquityUrl
    }
    fun getInviteUrl():String{
        return inviteUrl
    }
    fun getInvitationRulesUrl():String{
        return invitationRulesUrl
    }
    /**
     * The uid is appended as given, for example uid 1001 gives <base>#/nav/knighthood?id=1001.
     */
    fun getKnighthoodUrl(uid:String):String{
        return DomainConfig.getH5Url() + "#/nav/knighthood?id=$uid"
    }
    fun getAccountWriteoffUrl():String{
        return accountWriteoffUrl
    }
    fun getMallUrl():String{
        return mallUrl
    }
    fun getMillionIndexUrl():String{
        return millionIndexUrl
    }
    /**
     * Returns the #/androidPrivacyPolicy form, while getPrivacyPolicyNavUrl returns
     * #/nav/androidPrivacyPolicy.
     */
    fun getPrivacyPolicyUrl():String{
        return privacyPolicyUrl
    }

    /**
     * Returns #/sdkContent; getSdkContentNavUrl returns the #/nav/ form.
     */
    fun getSdkContentUrl():String{
        return sdkContentUrl
    }
    fun getUserServicesAgreementUrl():String{
        return userServicesUrl
    }
    fun getPersonalChecklistUrl():String{
        return  personalChecklistUrl
    }
    fun getPreventScamUrl():String{
        return preventScamUrl
    }

    fun getPrivacyPolicyNavUrl():String{
        return navPrivacyPolicyUrl
    }
    fun getIntimacyUrl():String{
        return  intimacyUrl
    }
    /**
     * Built on each call, with the target id as the targetId query.
     */
    fun getIntimacyGradeUrl(targetId:String):String{
        return DomainConfig.getH5Url() + "#/nav/intimacyGrade?targetId=$targetId"
    }
    fun getReportRecordUrl():String{
        return  reportRecordUrl
    }
    fun getFortuneListUrl():String{
        return fortuneListUrl
    }
    /**
     * For example, assetLogId 42 gives <base>#/nav/recordDetail?assetLogId=42.
     */
    fun getRecordDetailUrl(assetLogId:Int):String{
        return DomainConfig.getH5Url() + "#/nav/recordDetail?assetLogId=$assetLogId"
    }
    fun getSdkContentNavUrl():String{
        return  sdkContentNavUrl
    }

}
