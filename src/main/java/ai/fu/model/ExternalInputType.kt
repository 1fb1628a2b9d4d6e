/*
 * Where external input comes from: camera, still image or video.
 */
package ai.fu.model

/**
 * 外部输入类型
 */
enum class ExternalInputType {
    EXTERNAL_INPUT_TYPE_CAMERA, EXTERNAL_INPUT_TYPE_IMAGE, EXTERNAL_INPUT_TYPE_VIDEO
}
