/*
 * Maps each input texture kind to its integer flag value.
 */
package ai.fu.model

/**
 * 输入纹理类型标志
 */
enum class FuAdmFlag(val value: Int) {
    FU_ADM_FLAG_COMMON_TEXTURE(0),
    FU_ADM_FLAG_EXTERNAL_OES_TEXTURE(1),
    FU_ADM_FLAG_NV21_TEXTURE(4),
    FU_ADM_FLAG_I420_TEXTURE(8)
}
