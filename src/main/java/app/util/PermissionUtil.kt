/*
 * Explains why the app needs runtime permissions that are not yet granted. showPermissionTips
 * checks each requested permission and maps each denied one to a group name and then to a usage
 * text. It passes a combined title and body to PermissionTipView. Granted permissions, and ones
 * without a name or text, add nothing.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.garrovia.chat.common.view.PermissionTipView

object PermissionUtil {
    /** The object itself, for callers that reach it as PermissionUtil.instance. */
    val instance: PermissionUtil get() = this

    private val permissionNames = hashMapOf(
        Manifest.permission.CAMERA to "相机",
        Manifest.permission.RECORD_AUDIO to "麦克风",
        Manifest.permission.WRITE_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_EXTERNAL_STORAGE to "存储",
        Manifest.permission.READ_PHONE_STATE to "电话",
        Manifest.permission.ACCESS_COARSE_LOCATION to "位置",
        Manifest.permission.ACCESS_FINE_LOCATION to "位置",
    )

    private val permissionDescriptions = hashMapOf(
        "相机" to "仅用于拍摄照片作为头像和封面上传、发送图片、头像或真人认证、视频通话时录制视频。",
        "麦克风" to "仅用于发送语音消息、上传语音签名、音视频通话需要。",
        "存储" to "用于在添加、制作、上传、发布、分享、下载、搜索、识别图片和视频等场景中读和写入相册和文件内容",
        "电话" to "用于一键登录、读取网络状态和数据统计。",
        "位置" to "根据当前你所在的位置，仅用于为你匹配附近的用户，个人主页等基本信息的展示。",
    )

    fun showPermissionTips(context: Context, vararg permissions: String) {
        val deniedPermissions = permissions.filter { !isPermissionGranted(context, it) }.toTypedArray()
        val titel2desc = hashMapOf<String, String>()
        if (deniedPermissions.isNotEmpty()) {
            deniedPermissions.forEach { permission ->
                val name = permissionNames[permission]
                val desc = permissionDescriptions[name]
                if(name != null && desc != null){
                    // Entries are keyed by group name, so when read and write storage are both
                    // denied they produce a single "存储" entry.
                    titel2desc[name] = desc
                }
            }
        }
        // When no entry remains, no tip is shown.
        if(titel2desc.isNotEmpty()){
            var nameStr1: String = ""
            var nameStr2: String = ""
            for (namDesc in titel2desc) {
                nameStr1 += "${namDesc.key}、"
                // Each description ends with a newline, so the body has one description per line.
                nameStr2 += "${namDesc.value}\n"
            }
            // Joins the names with "、" and drops the last separator, so camera plus microphone
            // gives "相机、麦克风权限使用说明". HashMap iteration order decides the sequence.
            val content = nameStr1.removeSuffix("、") + "权限使用说明"
            PermissionTipView.show(context, content, nameStr2)
        }
    }

    fun isPermissionGranted(context: Context, permissionStr: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permissionStr) == PackageManager.PERMISSION_GRANTED
    }
}
