package ai.fu.model

import java.io.Serializable

/**
 * 海报人脸检测结果
 */
enum class PosterResult : Serializable {
    /**
     * 正确面孔
     */
    POSTER_RIGHT_FACE,

    /**
     * 输入图像中无人脸
     */
    POSTER_ERROR_NO_FACE,

    /**
     * 输入图像人脸角度偏转
     */
    POSTER_ERROR_ROTATE_FACE,

    /**
     * 输入图像人脸不够完整
     */
    POSTER_ERROR_INCOMPLETE_FACE
}
