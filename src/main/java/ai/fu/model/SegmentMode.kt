/*
 * Maps each segmentation mode, CPU or GPU based, to its index.
 */
package ai.fu.model

/**
 * 抠图模式
 */
enum class SegmentMode(val index: Int) {
    MODE_SEG_CPU_COMMON(0), MODE_SEG_GPU_COMMON(1), MODE_SEG_GPU_METING(2)
}
