/*
 * Tags input media as image (0) or video (1).
 */
package ai.fu.model

enum class InputMediaType(val value: Int) {
    /**
     * 图像
     */
    IMAGE(0),

    /**
     * 视频
     */
    VIDEO(1)
}
