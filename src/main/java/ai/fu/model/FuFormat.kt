/*
 * Maps each image buffer format to its integer format code.
 */
package ai.fu.model

/**
 * 图像数据的格式
 */
enum class FuFormat(val value: Int) {
    FU_FORMAT_NV21_BUFFER(2), FU_FORMAT_RGBA_BUFFER(4), FU_FORMAT_I420_BUFFER(13), FU_FORMAT_YUV_BUFFER(
        0
    )
}
