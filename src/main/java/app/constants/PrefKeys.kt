/*
 * Holds string keys, grouped by topic in the comments. Only the string value identifies an entry,
 * so renaming a constant is harmless, while editing its string loses access to anything kept under
 * the old key. Some strings carry a suffix after the name, such as -1.1 or -1.0. Changing that
 * suffix makes earlier entries unreachable, which in effect discards them.
 */
package app.constants

object PrefKeys {

    const val MALE_REGISTER_GUIDE_DIALOG = "MALE_REGISTER_GUIDE_DIALOG"

    // 发送鲜花弹窗
    const val MALE_SEND_FLOWER_DIALOG = "MALE_SEND_FLOWER_DIALOG"

    // 女性完善资料弹窗
    const val FEMALE_PERFECT_INFO = "FEMALE_PERFECT_INFO"

    /**
     * Paired with P2P_BANNER_CLOSE_TIME below; each keeps its own banner's close time.
     */
    const val RECENT_CONTACT_BANNER_CLOSE_TIME = "RECENT_CONTACT_BANNER_CLOSE_TIME"

    const val P2P_BANNER_CLOSE_TIME = "P2P_BANNER_CLOSE_TIME"

    /**
     * The key string is lowercase and differs from the constant name, so it must not be changed to
     * match the name.
     */
    const val P2P_NOT_ADD_TOPIC_DAILY_GUIDE = "p2p_not_add_topic_daily_guide"

    const val HAVE_SHOW_INVITE_CALL_HINT = "HAVE_SHOW_INVITE_CALL_HINT"


    // H5缓存版本
    const val HTML_CACHE_VERSION = "HTML_CACHE_VERSION"

    // 媒体
    const val MEDIA = "media"

    // H5测试
    const val H5_TEST = "H5_TEST"

    // API测试
    const val API_TEST = "API_TEST"

    // 搜索记录
    const val SEARCH_HISTORY_KEY = "SEARCH_HISTORY_KEY"

    // 首页筛选记录
    const val HOME_FILTER_HISTORY_KEY = "HOME_FILTER_HISTORY_KEY"

    // 定位相关
    const val LOCATION_FIRST_REQUEST_KEY = "LOCATION_FIRST_REQUEST_KEY"

    const val LOCATION_ENTITY_SAVE_KEY = "LOCATION_ENTITY_SAVE_KEY"

    const val APP_BACKGROUND = "APP_BACKGROUND"

    // 渠道包
    const val CHANNEL_KEY_PP = "CHANNEL_KEY_PP"

    /**
     * Unlike the cache keys that follow it, this string has no version suffix.
     */
    const val BASE_INFO_BEAN = "BASE_INFO_BEAN"

    // UserId信息
    const val USER_ID_CACHE = "USER_ID_CACHE"

    // 用户性别信息
    const val USER_SEX_CACHE = "USER_SEX_CACHE"

    // 是否认证成功声明
    const val REAL_PEOPLE_VERIFY_DECLARATION = "REAL_PEOPLE_VERIFY_DECLARATION"

    // 用户配置缓存
    const val BASE_USER_CONFIG_BEAN = "BASE_USER_CONFIG_BEAN-1.1"

    // 配置接口缓存
    const val BASE_APP_CONFIG_BEAN = "BASE_APP_CONFIG_BEAN-1.0"

    const val IM_SIG = "IM_SIG"

    // 用户点击查看通知
    const val SHOW_NOTIFICATION_TIME_CONTACT = "SHOW_NOTIFICATION_TIME_CONTACT"
    /**
     * Kept separately from SHOW_NOTIFICATION_TIME_CONTACT above, so the two times are tracked
     * independently.
     */
    const val SHOW_GUIDE_INFO_TIME_1V1 = "SHOW_GUIDE_INFO_TIME_1V1"
    // 用户协议已同意
    const val IS_AGREE_PROTOCOL_KEY = "IS_AGREE_PROTOCOL_KEY_230511"

    // 数美盾设备ID
    const val SHUMEI_DEVICES_ID = "SHUMEI_DEVICES_ID"
    // Oaid过来第一次的key
    const val OAID_KEY = "OAID_KEY"

    // 设备ID
    const val DEVICE_KEY = "DEVICE_KEY"

    // UM内部获取的设备ID
    const val UM_DEVICE_KEY = "UM_DEVICE_KEY"

    // 推送Token
    const val PUSH_DEVICE_TOKEN = "PUSH_DEVICE_TOKEN"

    // 开启扬声器
    const val OPEN_LOUD_SPEAK = "OPEN_LOUD_SPEAK"

    // 视频通话是否关闭摄像头
    const val VIDEO_CAMERA_CLOSE = "VIDEO_CAMERA_CLOSE"

    // 上次展示点赞顶掉弹窗 1
    const val LAST_SHOW_LIKE_TOP_TIP_1 = "LAST_SHOW_LIKE_TOP_TIP_1"

    // 上次展示点赞顶掉弹窗 2
    const val LAST_SHOW_LIKE_TOP_TIP_2 = "LAST_SHOW_LIKE_TOP_TIP_2"

    // 密友中
    const val IM_CLOSE_FRIEND = "IM_CLOSE_FRIEND"

    const val LAST_DOWNLOAD_ID = "LAST_DOWNLOAD_ID"

    // 男性消息完善资料引导
    const val MALE_MSG_PERFECT_GUIDE = "MALE_MSG_PERFECT_GUIDE"

    //女性消息完善资料引导
    const val FEMALE_MSG_PERFECT_GUIDE = "FEMALE_MSG_PERFECT_GUIDE"
}
