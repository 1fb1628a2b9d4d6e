/*
 * Turns route strings (paths prefixed with "tata:/", plain http links, or bare paths) into app
 * actions: screen navigation, web pages, system settings, event-bus posts, reports and one network
 * call. handleRouter first intercepts a few routes that only post events or file a report, then
 * hands everything else to navigate. navigate strips the "tata:/" prefix and matches exact paths,
 * falls back to matching the full router string, then to prefix checks that parse an id from the
 * query. Several branches act on whatever activity is on top of ActivityStackManager, so they do
 * nothing when there is none.
 */
package app.user

import android.Manifest
import android.content.Intent
import app.domain.H5Routes
import app.domain.R
import app.route.LifeRoutes
import app.route.Router
import app.ui.PermissionRequester
import app.ui.RequestLauncher as ScopedLauncher
import app.util.PermissionUtil
import app.util.PermissionSettings as SystemSettingsHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.dialog.BasePermissionRefusedDialog
import com.garrovia.chat.common.dialog.BuyDiamondListDialog
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.BuyDiamondDialogFrontPage
import com.garrovia.chat.common.net.entity.BuyDiamondDialogType
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.util.AppToast
import com.google.gson.JsonObject
import kotlinx.coroutines.MainScope
import manager.UserRepository
import com.hjq.permissions.XXPermissions

object RouterManager {

    /**
     * Created on first use, which only reapplyHost triggers.
     */
    private val api by lazy { UserRepository() }

    const val VIP_ROUTE = "/toVIP"
    const val AUDIO_CALL_ROUTE = "/toAudioCall"
    const val VIDEO_CALL_ROUTE = "/toVideoCall"

    /**
     * 路由首层
     */
    fun handleRouter(router: String, params: JsonObject? = null) {

        // Branch order matters: any router containing "/user/figureAuth" is caught here, so
        // navigate's own "/user/figureAuth" branch only runs when navigate is called directly.
        when {
            router.contains("/user/figureAuth") ->
                LiveEventBus.get<String>("IM_GET_FIGURE_INFO").post(router)

            // 邀请对方实名认证
            router == "tata://user/inviteRealVerify" ->
                LiveEventBus.get<String?>("INVITE_PEER_REAL_NAME").post(UserManager.instance.getChatResponse()?.uid)

            // 等级升级
            router.contains("tata://show/degreeUpgrade") ->
                LiveEventBus.get<String>("POST_DEGREE_UPGRADE_VIEW").post("")

            // 快捷举报
            router.contains("tata://app/easyReport?id=") -> {
                val id = router
                    .replace("tata://app/easyReport?id=", "")
                ReportHelper.report(id, ReportHelper.ReportType.ImTips)
            }

            else -> navigate(router, params)
        }
    }

    /**
     * Routes that match no branch at any level are ignored without feedback.
     */
    fun navigate(router: String, params: JsonObject? = null) {
        val path = router.replace("tata:/", "")
        when (path) {
            "/system/setting" -> SystemSettingsHelper.openAppSettings(BaseApplication.instance)
            "/system/notification" -> SystemSettingsHelper.openNotificationSettings(BaseApplication.instance)
            "/system/floatWindow" -> SystemSettingsHelper.openFloatWindowSettings(BaseApplication.instance)
            "/systemNotice" -> ImNotifier.openSystemNotice("1001", "", "")
            "/user/feedback" -> Router.navigate(path)
            "/skipNewUserGuide" -> {
                // If the stack is null, the `== true` check below is false and the home screen
                // opens.
                val activities = ActivityStackManager.getActivityStack()
                // 从设置页进入时只关闭当前的透明网页，否则回到首页
                if (activities?.any { it != null && it.javaClass.simpleName.contains("SettingActivity") } == true) {
                    ActivityStackManager.getInstance().getCurrentActivity()?.let {
                        if (it.javaClass.simpleName.contains("WebTranslucentActivity")) {
                            it.finish()
                        }
                    }
                } else {
                    openHome(11)
                }
            }
            "/user/realHeader" -> Router.navigate(path)
            "/add/commonWords" -> Router.navigate(path)
            "/messgae/setting" -> Router.navigate(path)
            "/wallet/index" -> Router.navigate(path)
            "/wallet/exchange" -> Router.navigate(path)
            "/wallet/topup" -> {
                // The recharge mode is only known inside the callback. nativePay == 1 opens the
                // native top-up page, and any other value opens the web recharge page.
                CommonConfigManager.fetchRechargeType { e ->
                    if (e.nativePay == 1) {
                        // A missing params object or a missing couponId becomes an empty string in
                        // the extras.
                        val couponId = params?.asJsonObject?.get("couponId")?.asString
                        Router.navigateWithInfo(path) {
                            it.withString("INFO_KEY", BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage)
                            it.withString("couponId", couponId ?: "")
                        }
                    } else {
                        WebNavigator.openWebPage(H5Routes.getRechargeUrl())
                    }
                }
            }

            "/wallet/rechargePop" -> {
                // Defaults to the unknown source. If a one-to-one chat activity is on top, the
                // dialog is tagged as opened from chat instead.
                var frontPage = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage
                var type = BuyDiamondDialogType.UNKNOWN.type
                if (ActivityStackManager.getInstance().isP2PMessageActivity) {
                    frontPage = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage
                    type = BuyDiamondDialogType.CHAT.type
                }
                // Same native/web choice as top-up, but the native side shows a dialog rather than
                // a page.
                CommonConfigManager.fetchRechargeType { e ->
                    if (e.nativePay == 1) {
                        BuyDiamondListDialog.show(page = frontPage, type = type)
                    } else {
                        WebNavigator.openWebPage(H5Routes.getRechargeUrl())
                    }
                }
            }
            // 消息首页
            "/messgae/list" -> openHome(3)

            // 绑定手机
            "/to/bindPhone" -> Router.navigateWithSiteId("/login/phoneVerify", 3)
            // 实名认证
            "/user/realName" -> ActivityStackManager.getInstance().getCurrentActivity()?.let {
                // Needs the current activity, so nothing happens when none is on top.
                PhoneManager.instance.checkRealName(it)
            }
            // 人脸认证
            "/user/figureAuth" ->
                WebNavigator.openWebPage(H5Routes.getCertificationUrl())

            // 开通Vip
            VIP_ROUTE ->
                WebNavigator.openWebPage(H5Routes.getNewVipRechargeUrl())

            "/toExperience" -> {
                // Experience mode is entered before the home screen opens on entry 2.
                UserManager.instance.enterExperience()
                openHome(2)
            }

            // 投稿
            "/life/publish" -> {
                ActivityStackManager.getInstance().getCurrentActivity()?.let {
                    // The post sheet is shown on the top activity's fragment manager.
                    LifeRoutes.showFeedPost(it.supportFragmentManager)
                }
            }
            "/life/user" -> Router.navigate(path)
            // 发送客服消息
            "/kefu" -> WebNavigator.openCustomerService()
            "/wallet/teller" -> WebNavigator.openTeller()
            "/visitor" -> Router.navigate("/see/me")
            // 开始视频通话
            VIDEO_CALL_ROUTE -> LiveEventBus.get<Boolean>("START_CALL_ACTION").post(true)
            // 开始语音通话
            AUDIO_CALL_ROUTE -> LiveEventBus.get<Boolean>("START_CALL_ACTION").post(false)


            else -> {
                // These full-string cases exist because the stripped forms, such as
                // "/tabbar/index=1", match no path above. The tab indexes map to home entries 11,
                // 1 and 2.
                when (router) {
                    // 等级说明
                    "tata://user/level" -> WebNavigator.openWebPage(H5Routes.getLevelInstructionUrl())

                    "tata://tabbar/index=1" -> openHome(11)

                    "tata://tabbar/index=2" -> openHome(1)

                    "tata://tabbar/index=3" -> openHome(2)

                    else -> when {
                        // 纯链接
                        router.startsWith("http") -> {
                            // The navigationBar flag is forwarded only when params contains that
                            // key. Otherwise the one-argument web call is used.
                            if (params?.has("navigationBar") == true) {
                                WebNavigator.openWebPage(router, params.get("navigationBar").asBoolean)
                            } else {
                                WebNavigator.openWebPage(router)
                            }
                        }

                        // 人物详情页
                        router.startsWith("tata://user/home?uid=") -> {
                            val uid = router.replace("tata://user/home?uid=", "")
                                .trim()
                            Router.navigateWithString("/home/userDetail", uid)
                        }

                        // 动态详情页
                        router.startsWith("tata://life/info?id=") -> {
                            val lid = router
                                .replace("tata://life/info?id=", "")
                                .trim()
                            Router.navigateWithString("/life/detail", lid)
                        }

                        // 聊天页面
                        router.startsWith("tata://message/detail?uid=") -> {
                            val uid = router
                                .replace("tata://message/detail?uid=", "")
                                .trim()
                            // The chat is opened first. The call check is posted 200 ms later so
                            // that it arrives after the chat screen is launched.
                            ImNotifier.sendImMessage(uid)
                            LiveEventBus.get<Boolean>("CHECK_HAS_CALL").postDelay(true, 200)
                        }

                        // 举报
                        router.startsWith("tata://app/report?id=") -> {
                            val toUid = router
                                .replace("tata://app/report?id=", "")
                                .trim()
                            // Unlike easyReport, this opens a report screen with the target id as
                            // INFO_KEY instead of reporting directly.
                            Router.navigate("/common/report") {
                                it.withString("INFO_KEY", toUid)
                            }
                        }

                        // 评价跳转
                        path.startsWith("/message/negative_feedback") -> {
                            val sid = path
                                .replace("/message/negative_feedback?scoreId=", "")
                                .trim()
                            Router.navigateWithString("/message/negative_feedback", sid)
                        }

                        // 编辑资料
                        path.startsWith("/user/edit") -> {
                            // Any path containing "type" should carry "?type=<int>"; a query after
                            // it is ignored. A value that is not a number gives 0. Without it, the
                            // type defaults to 0.
                            val type = if (path.contains("type")) {
                                // For example, "/user/edit?type=2&from=x" gives 2.
                                path.replace("/user/edit?type=", "").substringBefore("&").trim().toIntOrNull() ?: 0
                            } else {
                                0
                            }
                            Router.navigateWithInt("/user/edit", type)
                        }

                        // 直播重新申请
                        path.startsWith("/emcee/repeatTrialLive") -> {
                            // "?id=<int>" is read the same way, and the default is 0.
                            val id = if (path.contains("id")) {
                                path.replace("/emcee/repeatTrialLive?id=", "").substringBefore("&").trim().toIntOrNull() ?: 0
                            } else {
                                0
                            }
                            reapplyHost(id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Guests get a toast and nothing else. The return exits the whole function because let is
     * inline.
     */
    fun requestCameraPermission() {
        ActivityStackManager.getInstance().getCurrentActivity()?.let {
            if (UserManager.instance.isGuest()) {
                AppToast.show(it.getString(R.string.nt))
                return
            }
            // The same three permissions are requested here and passed to the tips call below, so
            // both lists must be kept in sync.
            val permission = XXPermissions.with(it)
                .permission(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            PermissionRequester.request(permission) { _, granted: Boolean ->
                if (granted) {
                    // The effect screen opens only when the permissions are granted. If they are
                    // refused, a refusal dialog is shown on the same activity.
                    Router.navigateWithInfo("/mine/effect") { postcard ->
                        postcard.withFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        postcard
                    }
                } else {
                    BasePermissionRefusedDialog.show(it, R.string.hq, R.drawable.R9)
                }
            }
            // Runs right after the request is started, not after its result, so the tips show
            // while the system prompt is pending.
            PermissionUtil.showPermissionTips(
                it,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /** Opens the home screen on the given entry (HOME_PAGE_KEY). */
    fun launchEntry(entry: Int) = openHome(entry)

    /**
     * Entry numbers used in this object are 1, 2, 3 and 11, with 11 as the default. Callers pass
     * it through HOME_PAGE_KEY.
     */
    fun openHome(viewType: Int = 11) {
        Router.navigateWithInfo("/home/homePage") {
            it.greenChannel()
            // CLEAR_TOP with SINGLE_TOP brings an existing home activity forward and drops the
            // activities above it, instead of stacking a new copy.
            it.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.withInt("HOME_PAGE_KEY", viewType)
            it
        }
    }

    fun reapplyHost(id: Int) {
        // Sends the reapply request with the id as siteId. On success it shows the fixed success
        // text, and on failure it shows the message from the response.
        ScopedLauncher.launch(MainScope(), { api.repeatTrialLive(BaseRequest(siteId = id)) }, {
            if (it.isSuccess) {
                AppToast.show("申请成功")
            } else {
                AppToast.show(it.msg)
            }
        })
    }
}
