/*
 * Names which camera, front or back, is in use.
 */
package ai.fu.model

enum class CameraFacing {
    CAMERA_FRONT, CAMERA_BACK
}
