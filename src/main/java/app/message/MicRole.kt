package app.message

/**
 * 音视频麦位角色：
 * 1.无麦位（观众）
 * 2.上麦（主持人）
 * 3.抢麦（抢麦用户）
 * 4.被抢（被抢用户）
 */
enum class MicRole {
    /**
     * 无
     */
    NONE,

    /**
     * 主持人
     */
    HOST,

    /**
     * 抢麦用户
     */
    GRAB_USER,

    /**
     * 被抢用户
     */
    BE_GRAB;

}
