/*
 * Lists the two camera API choices, CAMERA1 and CAMERA2.
 */
package ai.fu.model

enum class CameraApiVersion {
    CAMERA1, CAMERA2
}
