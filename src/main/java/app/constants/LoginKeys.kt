/*
 * Holds string keys for the login token, profile completion, and registration camera and album
 * permission state.
 */
package app.constants

object LoginKeys {

    // 登录Token
    const val LOGIN_TOKEN = "LOGIN_TOKEN"

    // 登录是否填写必要个人信息
    const val LOGIN_INFO_COMPLETED = "LOGIN_INFO_COMPLETED"

    // 相机权限
    const val REGISTER_PERMISSION_CAMERA = "REGISTER_PERMISSION_CAMERA"

    // 相册权限
    const val REGISTER_PERMISSION_ALBUM = "REGISTER_PERMISSION_ALBUM"
}
