/*
 * Keeps the app's settings in one singleton. Most values are compile-time constants: ids, keys,
 * push settings, directory names and delays. The eight vars at the top are empty until the init
 * block fills them with a production or a test set, chosen by DomainConfig.productionMode. The
 * init block runs once, when AppConfig is first initialized, so that choice is fixed from then on
 * unless other code reassigns the vars. Reading a const val does not trigger it, because Kotlin
 * inlines constants at their call sites.
 */
package app.util

import app.domain.DomainConfig

object AppConfig {
    /**
     * These vars are reached through the object, so reading any of them first runs init. After
     * init each of the eight holds a value, or an empty string if that is what the chosen branch
     * assigns.
     */
    var appId = ""
    var appSecret = ""
    var channelIdA = ""
    var channelIdB = ""
    var channelIdC = ""
    var channelIdD = ""
    var channelIdE = ""
    var channelIdF = ""
    /**
     * Both branches set this to 0L, so it never differs between production and test.
     */
    var pushId = 0L
    /**
     * Holds the same literal as imChannelTypeAlt, but the two are separate constants, so changing
     * one leaves the other as it is.
     */
    const val imChannelType = "IM"
    const val imPrivateChannel = "imprivate"
    const val privateChatChannel = "zhixinliao"
    const val guanbaoChannel = "guanbao"

    /**
     * These are consts, not vars, so unlike the vars above they are the same in production and
     * test.
     */
    const val xiaomiAppId = "YOUR_XIAOMI_APP_ID"
    const val xiaomiAppKey = "YOUR_XIAOMI_APP_KEY"
    const val huaweiAppId = "YOUR_HUAWEI_APP_ID"
    const val huaweiPushCategory = "combhuaweipush"
    const val meizuAppId = "YOUR_MEIZU_APP_ID"
    const val meizuPushCategory = "combmeizupush"
    const val oppoAppId = "YOUR_OPPO_APP_ID"
    const val vivoAppId = "YOUR_VIVO_APP_ID"


    /**
     * channelIdA0 and channelIdB0 share "29114". That is also the channelIdD value that init
     * assigns in both branches.
     */
    const val channelIdA0 = "29114"
    const val channelIdB0 = "29114"
    const val channelIdC0 = "151392"


    const val channelIdO0 = "34666"
    const val channelIdP0 = "34662"
    const val channelIdT0 = "521038"

    const val pushAppIdB = "YOUR_PUSH_APP_KEY"
    const val channelIdH0 = "41212"
    const val channelIdI0 = "41214"

    /**
     * These literals repeat values that init assigns. In production channelIdC gets "41172" (equal
     * to channelIdI), and in test it gets "41122" (equal to channelIdJ). They are copies, not
     * references, so editing a constant here does not change what init assigns.
     */
    const val channelIdJ = "41122"
    const val channelIdM = "135136"
    const val channelIdO = "34750"
    const val channelIdP = "34749"
    const val channelIdI = "41172"
    const val channelIdW = "41246"
    const val channelIdX = "41245"
    const val channelIdR: String = "YOUR_IM_APP_ID"
    const val channelIdS: String = "YOUR_TEST_IM_APP_ID"
    /**
     * Both are 0, so nothing reading them can tell the two apart.
     */
    const val pushTypeU = 0
    const val pushTypeV = 0

    const val pushSignature =
        "YOUR_PUSH_SIGNATURE"
    const val signatureW =
        "YOUR_SECRET_KEY"
    const val signatureX =
        "YOUR_TEST_SECRET_KEY"

    const val emptyString = ""
    const val wechatAppId = "YOUR_WECHAT_APP_ID"
    const val wechatAppSecret = "YOUR_WECHAT_APP_SECRET"
    const val defaultChannelName = "new_msg_channel"
    const val reconnectDelaySeconds = 15L
    const val retryIntervalSeconds = 5L


    /**
     * Bare names with no path separators.
     */
    const val avatarDir = "avatar"
    const val liveDir = "live"
    const val reportDir = "report"
    const val feedDir = "feed"
    const val audioDir = "audio"
    const val feedbackDir = "feedback"
    const val imHistoryDir = "im_history"
    const val commonWordsDir = "commonwords"
    const val userVideoCoverDir = "user_video_cover"
    const val faceunityLogPrefix = "faceunity_log_"


    const val privateMessageLabel = "私信"


    const val licenseKey = "YOUR_LICENSE_KEY"
    const val secretR0 = "YOUR_SECRET_R0"
    const val secretS0 = "YOUR_SECRET_S0"


    const val encryptedPublicKey =
        "YOUR_AUTH_SDK_SECRET"


    const val channelSecretD0: String = "YOUR_CHANNEL_SECRET_D0"
    const val channelSecretE0: String = "YOUR_CHANNEL_SECRET_E0"
    const val channelSecretJ0: String = "YOUR_CHANNEL_SECRET_J0"
    const val channelSecretK0: String = "YOUR_CHANNEL_SECRET_K0"
    const val imChannelTypeAlt = "IM"
    const val signingCertificate =
        "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjQxMjAyMDkwMDE5WhcNNDQxMTI3MDkwMDE5WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDFmG4h2dqkVTY31eIAqn7VgIwtqs+gfEO8Y/ifw+Sr+N09/U+yWAmSi8VLT0/UlkN/Ej3vTxvprysz9w28luof+Z0E5ldgd0ktrAl39QGviZCtb+lDt2lKg0nldnxmjtFJo/7vd2Xppt5nndxGEACzFdSgoRguPFqViPXBWFdOhYzJZIjR03q/aW7nDssbj8FXQxSyJxyLjK6wgu3nc8rzFUFfWeUBUTb+cvgti6VL8fR/hRpaRQgwQEfjdfTKFO96OKTxhZiUKVKG/JHv0Kx+rOQclaDVwEdqk3KzXvYaVRByeLwXgcWbcuOiY8ghFXpIhwxsrvG7TfnsFiDWj21RAgMBAAGjUDBOMB0GA1UdDgQWBBQGL1nA2+c6nCcO5iyodvBfflft4DAfBgNVHSMEGDAWgBQGL1nA2+c6nCcO5iyodvBfflft4DAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQDBgwnV4EF/+hDpaUqSknykxTdsEN0IxirIojAeMZhlnYx8DJ3CUbI3Y45ND7uKBFt033fqPfmyPTW2RTJ65JcRarQBe9SRcxQKkye/7yyvKvfrDVAFqA4KoqUveQPrRKzdE679INgd/KTiyxkeV0PKK8R4vdKj8MyOBIyySeIMoDeoNrHQsmTuYxH0sHnZrMWnvMin5WaQ1YYE4Q/axye9R/J3UkNBP9zaPjMSLVSf6Mq3sBuGRsLIUJ8/aJl7/d/SXEABdab4639iPtXBaB/g3NkceSE7DWOrHOtWAo0ryeerC4yevJBJsrFbPQPJdXFmrMTqSZI8dUVcRAJgH7T5"

    /**
     * Every var is cleared, then every one is assigned again in either branch, so the result
     * depends only on which branch runs.
     */
    init {
        appId = ""
        appSecret = ""
        channelIdC = ""
        channelIdB = ""
        channelIdA = ""
        channelIdD = ""
        channelIdE = ""
        channelIdF = ""
        // Production and test builds use different service configurations.
        if (DomainConfig.productionMode) {
            // appId and pushId are the same in both branches. Only appSecret and channelIdA–F
            // differ, apart from channelIdD.
            appId = "1400000001"
            pushId = 0L
            appSecret = "YOUR_SECRET_KEY"
            channelIdC = "41172"
            channelIdB = "34750"
            channelIdA = "41246"
            // "29114" is used in both builds, so channelIdD never changes with the mode.
            channelIdD = "29114"
            channelIdE = "41212"
            channelIdF = "34666"
        } else {
            appId = "1400000001"
            pushId = 0L
            appSecret = "YOUR_TEST_SECRET_KEY"
            // The test set follows the same order as the production set. For example, channelIdB
            // is "34749" here and "34750" in production.
            channelIdC = "41122"
            channelIdB = "34749"
            channelIdA = "41245"
            channelIdD = "29114"
            channelIdE = "41214"
            channelIdF = "34662"
        }
    }

}
