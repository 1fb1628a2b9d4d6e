/*
 * Decides whether a call to another user may start, then opens it. startCall runs the restriction
 * check and asks the server through CallRepo.checkBeforeCall whether the call is allowed. On
 * success it requests the microphone permission, plus the camera for video, before openCallPage
 * hands an AudioVideoCallBean to ImNotifier. On a failed check, handleError maps the server code
 * to a recharge dialog, a diamond purchase flow or a ban notice, and only the recharge dialog can
 * lead back into the permission request and the call. Callers share one instance through the
 * companion object.
 */
package app.user

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import base.BaseRepository
import app.domain.R
import app.domain.H5Routes
import app.api.ApiProvider
import app.ui.PermissionRequester
import app.ui.RequestLauncher
import app.util.JsonMapper
import app.util.PermissionSettings
import app.util.PermissionUtil
import app.util.WatchManUtil
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.http.entity.HttpError
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.GrabInfoResponse
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.util.AppToast
import com.lxj.xpopup.XPopup
import com.hjq.permissions.XXPermissions

/**
 * 统一处理「是否可以发起通话」相关逻辑：权限、余额不足、封禁等。
 */
class CallManager {

    /**
     * Created on the first checkBeforeCall, so building the manager does no repository work.
     */
    private val repo: CallRepo by lazy { CallRepo() }

    /**
     * 统一错误处理
     * @param activity  当前 FragmentActivity
     * @param code      后端返回的错误码
     * @param errorMsg  后端返回的错误描述
     * @param isVideo   当前操作是否为视频通话
     */
    fun handleError(activity: FragmentActivity, code: Int?, errorMsg: String?, isVideo: Boolean,
                    page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage, call: () -> Unit) {
        // Passed to the purchase dialogs so they know whether a video or an audio call led to
        // them.
        val type =
            if (isVideo) BuyDiamondDialogType.VIDEO.type else BuyDiamondDialogType.AUDIO.type
        // Any code other than these three, including a null code, falls through with no dialog,
        // toast or call.
        when (code) {
            HttpError.VIEW_MONEY_BIT_ERROR.code -> {
                // With a null errorMsg nothing is shown and the call callback never runs.
                errorMsg?.let {
                    val content = BaseApplication.instance.getString(R.string.continueCall)
                    CallDialogs.showRechargeDialog(
                        activity,
                        it,
                        content,
                        page,
                        type,
                        {
                            // Confirming the recharge dialog does not call directly. It goes
                            // through the same permission request as startCall, so call only runs
                            // once the permissions are granted.
                            if (isVideo) {
                                requestVideoPermission(activity, call)
                            } else {
                                requestAudioPermission(activity, call)
                            }
                        }
                    )
                }
            }

            HttpError.VIEW_MONEY_ENOUGH_ERROR.code -> {
                errorMsg?.let {
                    // The call callback is never used in this branch. The user is only sent to buy
                    // diamonds: natively when nativePay is 1, otherwise through a toast and the
                    // web recharge page.
                    CommonConfigManager.fetchRechargeType { rechargeType ->
                        if (rechargeType.nativePay == 1) { // 原生支付
                            BuyDiamondListDialog.show(
                                2,
                                page,
                                type,
                            )
                        } else {
                            AppToast.show("\u94bb\u77f3\u4e0d\u8db3\uff0c\u8bf7\u5145\u503c")
                            WebNavigator.openWebPage(H5Routes.getXtyRechargeUrl())
                        }
                    }
                }
            }

            // Shown whatever errorMsg holds, even when it is null.
            HttpError.INVALID_USER.code -> {
                // 用户封禁
                AppToast.show("账号涉嫌违规，已封禁")
            }
        }
    }

    fun openCallPage(
        uid: String,
        name: String?,
        avatar: String?,
        isCamera: Boolean = true,
        isVideo: Boolean = true,
        pageSource: TTCallSourceType? = null,// 打开页面的入口
        callContent: String?,
        type: Int? = 1,
        grabInfoResponse: GrabInfoResponse? = null
    ) {
        // Bundles the call target and its context for ImNotifier. The type field carries the
        // ttCallType computed in startCall and defaults to 1.
        val audioVideoCallBean = AudioVideoCallBean(
                type,
                uid,
                "",
                faceUrl = avatar,
                nickname = name,
                isCamera = isCamera,
                pageSource = pageSource,
                callContent = callContent,
                grabInfoResponse = grabInfoResponse
        )
        // isVideo picks which notifier method receives the bean: video calls go to
        // notifyIncomingCall and audio calls go to notifyCallUpdate.
        if (isVideo) ImNotifier.notifyIncomingCall(audioVideoCallBean)
        else ImNotifier.notifyCallUpdate(audioVideoCallBean)
    }

    /**
     * 音频通话权限申请
     */
    fun requestAudioPermission(activity: Activity, onGranted: () -> Unit) {
        val builder =
            XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO)
        // onGranted runs only when every requested permission was granted. Any denial shows the
        // refused dialog with the audio hint instead.
        PermissionRequester.request(builder) { _, allGranted ->
            if (allGranted) {
                onGranted.invoke()
                return@request
            }
            val string = BaseApplication.instance.getString(R.string.requestAudioRefuseHint)
            showPermissionRefused(activity, string, R.drawable.audioPermissionIcon)
        }
        // Called after the request has been started, not from inside its result callback.
        PermissionUtil.instance.showPermissionTips(activity, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 视频通话权限申请
     */
    fun requestVideoPermission(activity: Activity, onGranted: () -> Unit) {
        val builder =
            XXPermissions
                .with(activity)
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Camera and microphone must both be granted for onGranted to run. Granting only one still
        // ends in the refused dialog with the video hint.
        PermissionRequester.request(builder) { _, allGranted ->
            if (allGranted) {
                onGranted.invoke()
                return@request
            }
            val string = BaseApplication.instance.getString(R.string.requestVideoRefuseHint)
            showPermissionRefused(activity, string, R.drawable.videoPermissionIcon)
        }

        // Lists the same two permissions as the builder, in the opposite order.
        PermissionUtil.instance.showPermissionTips(
                activity,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        )
    }

    /**
     * Shared by both permission paths. The dialog's confirm action opens the app's system settings
     * page, where the user can change the denied permission.
     */
    fun showPermissionRefused(context: Context, text: String, icon: Int) {
        XPopup.Builder(context).asCustom(
                BasePermissionRefusedDialog(
                        context = context,
                        text = text,
                        iconRes = icon,
                        onConfirm = {
                            PermissionSettings.openAppSettings(context)
                        },
                )
        ).show()
    }

    /**
     * Calls a user back from the call records: the same checks and call page as [startCall], with
     * extraData as the call content.
     */
    fun checkCallAvailableAndCall(
        activity: FragmentActivity?,
        isVideo: Boolean,
        uid: String,
        name: String?,
        avatar: String?,
        pageSource: TTCallSourceType,
        frontPage: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
        extraData: String? = null
    ) = startCall(activity, isVideo, uid, name, avatar, pageSource, page = frontPage, callContent = extraData)

    /**
     * 发起通话
     */
    fun startCall(
        activity: FragmentActivity?,
        isVideo: Boolean,
        uid: String,
        name: String?,
        avatar: String?,
        pageSource: TTCallSourceType,// 打开页面的入口来源
        isCamera: Boolean = true,
        page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage,
        callContent: String?,
        type: Int? = 1,
    ) {
        // Nothing happens if the user is restricted. A null activity also drops the call without
        // any feedback.
        UserManager.instance.runIfNotRestricted {
            if (activity == null) return@runIfNotRestricted
            // The server check runs in the activity's lifecycleScope, so it is tied to that
            // activity's lifecycle. checkBeforeCall receives 2 for video and 1 for audio.
            RequestLauncher.launch(
                    scope = activity.lifecycleScope, block = {
                repo.checkBeforeCall(uid, if (isVideo) 2 else 1)
            }, onSuccess = { res ->
                val body = JsonMapper.plainGson.fromJson(
                        """
                        {
                            "targetUid": 722489225898913792,
                            "grabMinutes": [10, 20, 30],
                            "minPrice": 10,
                            "needPrice": 15,
                            "maxPrice": 1000,
                            "seconds": 149,
                            "userBalance": {
                                    "amount": 1116,
                                    "diamond": 22723
                            },
                            "otherGradInfo": {},
                            "amountToDiamond": 10,
                            "diamondToRecharge": 0.1,
                            "defaultPay": "alipay",
                            "platforms": [{
                                    "type": "wxpay",
                                    "name": "微信支付",
                                    "default": 1
                            }, {
                                    "type": "alipay",
                                    "name": "支付宝支付",
                                    "default": 0
                            }]
                        }
                    """, GrabInfoResponse::class.java
                )
                val ttCallType =
                    if (res.isSuccess) {
                        // A non-empty grabInfo.dataId forces type 5; otherwise the caller's type
                        // is kept and null becomes 1. For example, type null with an empty dataId
                        // gives 1, while any present dataId gives 5. A failed check always gives
                        // 1.
                        if (res.data?.grabInfo?.dataId.isNullOrEmpty()) (type ?: 1) else 5
                    }
                    else 1
                if (res.isSuccess) {
                    // Permission is only requested after the server check succeeds, so a rejected
                    // call never brings up the system permission prompt.
                    if (isVideo) {
                        requestVideoPermission(activity) {
                            openCallPage(
                                    uid,
                                    name,
                                    avatar,
                                    isCamera,
                                    isVideo,
                                    pageSource,
                                    callContent,
                                    ttCallType,
                                    res.data?.grabInfo
                            )
                        }
                    } else {
                        requestAudioPermission(activity) {
                            openCallPage(
                                    uid,
                                    name,
                                    avatar,
                                    isCamera,
                                    isVideo,
                                    pageSource,
                                    callContent,
                                    ttCallType,
                                    res.data?.grabInfo
                            )
                        }
                    }
                } else {
                    // On failure the same openCallPage is passed in, but handleError only reaches
                    // it through the recharge dialog, which asks for permissions again first.
                    handleError(activity, res.code, res.msg, isVideo, page) {
                        openCallPage(
                                uid,
                                name,
                                avatar,
                                isCamera,
                                isVideo,
                                pageSource,
                                callContent,
                                ttCallType,
                                res.data?.grabInfo
                        )
                    }
                }
            })
        }
    }

    /**
     * BaseRepository's request wrapper produces the result whose isSuccess, code, msg and data
     * startCall reads.
     */
    class CallRepo : BaseRepository() {
        /**
         * 拨打电话之后检测；
         */
        suspend fun checkBeforeCall(targetUid: String, type: Int = 1) = request {
            // WatchManUtil.getWatchManToken() is called on every check and sent as yidunToken.
            ApiProvider.chatApi.checkBeforeCall(targetUid = targetUid, type = type, yidunToken = WatchManUtil.getWatchManToken())
        }
    }

    companion object {
        /**
         * Renames the property's JVM getter so it does not clash with getInstance() below. Java
         * callers use getInstance() and Kotlin callers use instance, and both return the same
         * lazily created object.
         */
        @get:JvmName("instanceValue")
        val instance: CallManager by lazy { CallManager() }
        fun getInstance() = instance
    }
}
