/*
 * Holds the string keys that name events across the app, loosely grouped by area: IM and calls,
 * feeds, filters, payments and reporting. Every member is a const val, so the compiler copies each
 * value into the code that uses it, and changing a value means rebuilding every module that reads
 * it. Most values repeat the constant's own name in upper case, while a few use lower case. The
 * object keeps no mutable state, so its members can be read from any thread in any order.
 */
package app.event

/**
 * Being an object, it has a single instance, and its constants are reached as EventNames.NAME
 * without creating anything.
 */
object EventNames {
    //IM
    const val IM_LOGIN_SUCCESS = "IM_LOGIN_SUCCESS"
    const val IM_CONNECT_SUCCESS = "IM_CONNECT_SUCCESS"
    const val IM_CONNECT_FAILED = "IM_CONNECT_FAILED"
    const val IM_UNREAD_COUNT = "IM_UNREAD_COUNT"
    const val IM_AUDIO_VIDEO_CALL_FEW_MINUTE = "IM_AUDIO_VIDEO_CALL_FEW_MINUTE"
    //接听语音
    const val IM_AUDIO_CALL_ANSWER = "IM_AUDIO_CALL_ANSWER"
    //接听视频
    const val IM_VIDEO_CALL_ANSWER = "IM_VIDEO_CALL_ANSWER"
    //清理通知栏
    const val IM_DISMISS_AUDIO_VIDEO_NOTIFICATION = "IM_DISMISS_AUDIO_VIDEO_NOTIFICATION"
    //收到语音消息
    const val IM_NOTIFY_CONVERSATION_VOICE = "IM_NOTIFY_CONVERSATION_VOICE"
    const val IM_AUDIO_CALL_REFUSED = "IM_AUDIO_CALL_REFUSED"
    const val IM_CALL_CANCEL_OR_TIMEOUT = "IM_CALL_CANCEL_OR_TIMEOUT"
    const val IM_CHANGE_LOUD_SPEAK_MODE = "IM_CHANGE_LOUD_SPEAK_MODE"
    const val IM_RECEIVE_BIG_GIFT = "IM_RECEIVE_BIG_GIFT"
    const val IM_GET_CHAT_INFO = "IM_GET_CHAT_INFO"
    const val IM_QINMI_UPDATE_INFO = "IM_QINMI_UPDATE_INFO"
    //个性资料
    const val IM_GET_FIGURE_INFO = "IM_GET_FIGURE_INFO"
    const val HOME_CURRENT_SELECT_ITEM = "HOME_CURRENT_SELECT_ITEM"
    const val IM_FIRST_GOTO_1V1 = "IM_FIRST_GOTO_1V1"
    const val IM_SHOW_CONTACT_LIST_PAGE = "IM_SHOW_CONTACT_LIST_PAGE"
    const val EVENT_WX_LOGIN = "EVENT_WX_LOGIN"
    //绑定手机号
    const val BIND_PHONE_SUCCESS = "BIND_PHONE_SUCCESS"
    /**
     * The value is the lower-case text "crash_change", unlike the constant's name. String
     * comparison is case-sensitive, so code matching the literal "CRASH_CHANGE" would not match
     * this key.
     */
    const val CRASH_CHANGE = "crash_change"
    const val ON_H5_BACK_PRESSED = "ON_H5_BACK_PRESSED"
    const val ON_INTIMACY_TO_P2P = "ON_INTIMACY_TO_P2P"
    const val ON_INTIMACY_TO_TIP_P2P = "ON_INTIMACY_TO_TIP_P2P"
    //前往实名认证
    const val INVITE_PEER_REAL_NAME = "INVITE_PEER_REAL_NAME"
    const val USER_DETAIL_PAGE_FOLLOW_CHANGED = "USER_DETAIL_PAGE_FOLLOW_CHANGED"
    //无回复清理数据
    const val NO_REPLY_DELETE_DATA = "NO_REPLY_DELETE_DATA"
    const val MATCH_DELETE_DATA = "MATCH_DELETE_DATA"
    const val MATCH_DELETE_ALL_DATA = "MATCH_DELETE_ALL_DATA"
    /**
     * Payment results come in through several separate keys: this one, DIALOG_PAY_RESULT,
     * WEB_PAY_VIP_SUCCESS and CHARGE_PAY_SUCCESS. Code that should react to every payment outcome
     * has to name each of them.
     */
    const val WECHAT_PAY_RESULT = "WECHAT_PAY_RESULT"
    const val REFRESH_PINNED_LIST = "REFRESH_PINNED_LIST"

    const val DIALOG_PAY_RESULT = "DIALOG_PAY_RESULT"
    const val VIDEO_FREE_TRIAL_USED = "VIDEO_FREE_TRIAL_USED"
    const val H5_VIP_CHARGE = "H5_VIP_CHARGE"
    const val BUY_VIP_SUCCESS = "BUY_VIP_SUCCESS"
    /**
     * As with CRASH_CHANGE, the value is lower case, "post_feed_success", so it cannot be rebuilt
     * by copying the constant's name.
     */
    const val POST_FEED_SUCCESS = "post_feed_success"
    const val NEW_FEED = "NEW_FEED"
    const val FEED_PRAISE = "FEED_PRAISE"
    const val FEED_LOVE_BLESS = "FEED_LOVE_BLESS"
    const val FEED_HOT_BLESS = "FEED_HOT_BLESS"
    const val FEED_PRIVATE = "FEED_PRIVATE"
    const val FEED_COMMENT = "FEED_COMMENT"
    const val FEED_DELETE = "FEED_DELETE"
    const val WHO_SEE_ME_CLEAR_READ = "WHO_SEE_ME_CLEAR_READ"
    const val VIDEO_VIOLATIONS_WARN = "VIDEO_VIOLATIONS_WARN"

    const val VIDEO_WARNING_NEW = "VIDEO_WARNING_NEW"

    const val FLOAT_CANCEL_VIDEO_WARNING_NEW = "FLOAT_CANCEL_VIDEO_WARNING_NEW"
    //撤销消息提示
    const val P2P_MSG_REVOKE_HINT = "P2P_MSG_REVOKE_HINT"
    const val GET_IM_SIGN = "GET_IM_SIGN"
    //礼物盒子
    const val GIFT_BOX = "gift_box"
    const val DISMISS_NEW_MSG = "DISMISS_NEW_MSG"
    const val CHAT_NINE_PATCH_LOAD = "CHAT_NINE_PATCH_LOAD"

    const val STORE_SEND_SUCCESS = "STORE_SEND_SUCCESS"
    const val PRETEND_PROPS_USE = "PRETEND_PROPS_USE"
    const val USER_IS_PAY = "USER_IS_PAY"
    const val USER_HEART = "USER_HEART"
    const val FEED_SHOW_IMAGE = "FEED_SHOW_IMAGE"
    const val REPORT_OPEN_RED = "REPORT_OPEN_RED"
    const val CHECK_HAS_CALL = "CHECK_HAS_CALL"

    const val P2P_PIN_EVENT = "P2P_PIN_EVENT"

    const val USER_SET_REMARK = "USER_SET_REMARK"

    // MSG 页双击
    const val MSG_DOUBLE_CLICK = "MSG_DOUBLE_CLICK"

    const val HOME_DOUBLE_CLICK = "HOME_DOUBLE_CLICK"

    const val NEW_MSG_EVENT = "NEW_MSG_EVENT"

    const val VGA_TO_OTHER_PAGE_EVENT = "VGA_TO_OTHER_PAGE_EVENT"

    // 举报 message 页面 取消确认
    const val REPORT_MESSAGE_CANCEL_CHECK = "REPORT_MESSAGE_CANCEL_CHECK"

    // 一键举报全选按钮变化
    const val SELECT_ALL_STATUS_EVENT = "SELECT_ALL_STATUS_EVENT"
    // 一键举报成功
    const val REPORT_SUCCESS = "REPORT_SUCCESS"

    const val LOGOUT_EVENT = "LOGOUT_EVENT"

    const val POST_DEGREE_UPGRADE_VIEW = "POST_DEGREE_UPGRADE_VIEW"

    const val START_CALL_ACTION = "START_CALL_ACTION"
    // web 通知绑定支付宝
    const val WEB_NOTIFY_BIND_ALI = "WEB_NOTIFY_BIND_ALI"

    // web 通知 VIP 支付成功
    const val WEB_PAY_VIP_SUCCESS = "WEB_PAY_VIP_SUCCESS"

    const val VIDEO_TIPS_MSG = "VIDEO_TIPS_MSG"

    /**
     * The four filter-refresh keys, for home, nearby, nearby city and home life city, are distinct
     * strings. Each is a separate key rather than one shared refresh value.
     */
    const val HOME_FILTER_REFRESH = "HOME_FILTER_REFRESH"

    const val NEARBY_FILTER_REFRESH = "NEARBY_FILTER_REFRESH"

    const val NEARBY_CITY_FILTER_REFRESH = "NEARBY_CITY_FILTER_REFRESH"

    const val HOME_LIFE_CITY_FILTER_REFRESH = "HOME_LIFE_CITY_FILTER_REFRESH"

    const val LOCATION_IS_OPENED_REFRESH = "LOCATION_IS_OPENED_REFRESH"

    const val VIDEO_PUNISH_MSG = "VIDEO_PUNISH_MSG"
    const val VOICE_PUNISH_MSG = "VOICE_PUNISH_MSG"
    const val CUS_FOLLOW_MSG = "CUS_FOLLOW_MSG"

    /**
     * These five GRAB keys differ only in their prefix or middle word. For example,
     * HOST_GET_GRAB_MSG and USER_GET_GRAB_MSG differ by one word, so a hand-typed copy with a slip
     * could name the wrong key; using the constants avoids that.
     */
    const val HOST_GET_GRAB_MSG = "HOST_GET_GRAB_MSG"
    const val USER_GET_GRAB_MSG = "USER_GET_GRAB_MSG"
    const val GRAB_USER_GET_GRAB_MSG = "GRAB_USER_GET_GRAB_MSG"
    const val GRAB_USER_IM_CALL_MSG = "GRAB_USER_IM_CALL_MSG"
    const val GRAB_USER_HOST_IM_ANSWER_MSG = "GRAB_USER_HOST_IM_ANSWER_MSG"

    const val REFRESH_FEED_INFO_MSG = "REFRESH_FEED_INFO_MSG"

    // 动态被删除完成
    const val FEED_BE_DELETE_FINISH_MSG = "FEED_BE_DELETE_FINISH_MSG"

    // 动态置顶
    const val FEED_IS_PIN_TOP_MSG = "FEED_IS_PIN_TOP_MSG"

    /**
     * All keys share one flat namespace, and no two constants here share a value. A new constant
     * must keep that true, or two names would become the same key.
     */
    const val UPDATE_1V1_FATE_TIME = "UPDATE_1V1_FATE_TIME"

    // IM-禁言
    const val IM_USER_FREEZE_DELETE = "IM_USER_FREEZE_DELETE"

    // IM-绑定手机号前禁言
    const val IM_USER_BIND_PHONE_FORCE = "IM_USER_BIND_PHONE_FORCE"

    // 充值支付成功
    const val CHARGE_PAY_SUCCESS = "CHARGE_PAY_SUCCESS"
}
