/*
 * Holds the string keys for feature parameters, such as the edge distance put by
 * EdgeDistanceFeature.
 */
package app.display

/**
 * 功能配置Key常量定义
 */
object FeatureKeys {
    const val KEY_ROT_MODE = "rotMode"
    const val KEY_IS_ANDROID = "isAndroid"
    const val KEY_EDGE_DISTANCE = "edge_distance"
    const val KEY_ROTATION_MODE = "rotationMode"
}
