/*
 * Route paths and deep-link URI prefixes for chat, contacts, reports, common phrases and message
 * pages, all as compile-time constants.
 */
package app.route

/**
 * HighestPriorityInterceptor compares videoChatPath and audioChatPath, and
 * CommonRoutes.createContactFragment builds messageContactPath. The common-phrases entry in
 * FrozenRedirectInterceptor repeats addCommonWordsPath as a literal, so both must change together.
 */
object MessageRoutes {
    /**
     * 私聊聊天
     */
    const val imP2pPath = "/im/p2p"

    /**
     * 聊天
     */
    const val messageDetailUri = "tata://message/detail?uid="

    /**
     * im举报
     */
    const val imReportPath = "/im/report"

    /**
     * 系统通知
     */
    const val sysNotificationPath = "/sys/notification"

    /**
     * 语音聊天
     */
    const val audioChatPath = "/audio/chat"

    /**
     * 视频聊天
     */
    const val videoChatPath = "/video/chat"

    /**
     * 联系人关系
     */
    const val contactRelationPath = "/contact/relation"

    /**
     * 常用语设置页
     */
    const val addCommonWordsPath = "/add/commonWords"

    /**
     * 编辑话题
     */
    const val redactTopicPath = "/redact/topic"

    /**
     * 真人认证邀请
     */
    const val inviteRealVerifyUri = "tata://user/inviteRealVerify"

    /**
     * 联系人回复
     */
    const val contactReplyPath = "/contact/reply"

    /**
     * 联系人匹配
     */
    const val contactMatchPath = "/contact/match"

    /**
     * 常用语
     */
    const val scripListPath = "/scrip/list"

    /**
     * 易速举报
     */
    const val easyReportUri = "tata://app/easyReport?id="

    /**
     * 消息撤回
     */
    const val revokeMessageUri = "tata://msg/revokeMessage?id="

    /**
     * 商城分享
     */
    const val storeSharePath = "/store/share"

    /**
     * 等级升级提示
     */
    const val degreeUpgradeUri = "tata://show/degreeUpgrade"

    /**
     * 通讯录
     */
    const val messageContactPath = "/message/message_contact"

    /**
     * Plain paths with no query part. This differs from the URI prefixes above, such as
     * messageDetailUri and easyReportUri, which end in an empty parameter that needs an id
     * appended.
     */
    const val messageTestPath = "/message/test"
    const val messageChatPath = "/message/chat"
    const val messageTestChatPath = "/message/test_chat"
    const val messageTestInPicturePath = "/message/test_in_picture"
    const val messageVideoPath = "/message/video"
    const val messageVoicePath = "/message/voice"
    const val messageCommentPath = "/message/comment"
    const val messageNegativeFeedbackPath = "/message/negative_feedback"
    const val messageCallRecordsPath = "/message/call_records"
    const val messagePinyinTestPath = "/message/pinyin_test"
}
