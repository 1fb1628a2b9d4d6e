/*
 * Runs the home screen's Socket.IO connection and a group of one-shot HTTP loads. init() requests
 * the app config, which sets the audit flag, then opens the socket and loads sign-in info.
 * connectSocket() builds the URL from the token and device query parameters, registers handlers
 * that log connection events, and routes each "message" payload by its numeric code to event-bus
 * channels, dialogs, toasts or cached user-state updates. syncOnlineState() emits userOnlineNotice
 * only while connected and otherwise parks the requested state in pendingOnline, which onConnect()
 * replays when the app is in the background. onCleared() detaches every socket listener before
 * disconnecting.
 */
package home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.dialog.DialogLoveConnectLimit
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.AppActivityBean
import com.garrovia.chat.common.net.entity.LoveConnectLimitBean
import com.garrovia.chat.common.net.entity.QuitInfoResponse
import com.garrovia.chat.common.net.entity.ReportPayingSocketBean
import com.garrovia.chat.common.net.entity.RewardListResponse
import com.garrovia.chat.common.net.entity.SocketDataBean
import com.garrovia.chat.common.net.entity.SocketIoResponse
import com.garrovia.chat.common.net.entity.TodaySignInRecord
import com.garrovia.chat.common.net.entity.VideoCardResponse
import com.garrovia.chat.common.util.AppToast
import com.garrovia.chat.home.ui.home.dialog.User2DiamondDialog

import app.log.EventTracker
import app.log.EventType
import app.log.LogUtil

import app.user.AppDialogs
import app.user.CommonConfigManager
import app.user.KickedOutHandler
import app.user.LoginManager
import app.user.RedPacketPopupManager
import app.user.UserManager
import app.user.ActivityStackManager
import manager.UserRepository

import eo.HomeRepository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.HttpUrl.Companion.toHttpUrl

import app.util.DeviceInfo
import app.util.AppInstallChecker
import app.util.JsonMapper
import app.util.JsonUtil
import app.util.MmkvUtil
import app.util.PayTimeCache

import unnamed.ResultLiveData

import org.json.JSONObject

import app.domain.AppPrefs
import app.domain.DomainConfig

import app.user.VideoLayoutBinding

class HomeViewModel : BaseViewModel() {

    /**
     * Each of these holders is written only by its matching load method below, from the result
     * block passed to launch.
     */
    val rewardList = ResultLiveData<List<RewardListResponse>>()
    val quitInfo = ResultLiveData<QuitInfoResponse>()
    val videoCard = ResultLiveData<VideoCardResponse>()
    val signInRecord = ResultLiveData<TodaySignInRecord>()
    val appActivity = ResultLiveData<AppActivityBean>()

    /**
     * Per-user paying status, changed only by socket code 1015: status 1 stores the bean under its
     * userId, and any other status removes that userId.
     */
    private var payingReports = PayTimeCache()

    val socketDataLiveData by lazy {
        MutableLiveData<SocketDataBean>()
    }

    private val repository: HomeRepository by lazy {
        HomeRepository()
    }

    /**
     * Handles the sign-in and app-activity loads, while repository handles every other request in
     * this class.
     */
    private val userService: UserRepository by lazy { UserRepository() }

    /**
     * Starts false and becomes true only when the config callback in init() sees amode 2, so until
     * that callback runs, code 1015 messages are processed normally.
     */
    private var auditMode = false

    fun init() {
        // The config request is asynchronous, so connectSocket() and loadSignInfo() run without
        // waiting for auditMode to be set.
        CommonConfigManager.requestAppConfig(viewModelScope) { config ->
            // 审核模式：amode == 2
            auditMode = config.amode == 2
        }
        connectSocket()
        loadSignInfo()
    }

    /**
     * Null until connectSocket() builds a socket, and every use goes through ?., so if the URL
     * build fails, the calls below do nothing.
     */
    private var socket: Socket? = null
    fun connectSocket() {
        try {
            // A missing token becomes an empty string, so the token query parameter is always
            // added.
            val token = MmkvUtil.getString("LOGIN_TOKEN", "") ?: ""
            // toHttpUrl() throws on a malformed socket URL, and the catch below then leaves socket
            // as it was, so a null socket skips every listener registration.
            val url = DomainConfig.getSocketUrl().toHttpUrl()
                .newBuilder()
                .addQueryParameter("token", token)
                .addQueryParameter("os", "1")
                .addQueryParameter("osv", AppInstallChecker.getVersionName())
                .addQueryParameter("channel", AppPrefs.getMarketChannel())
                .addQueryParameter("model", DeviceInfo.getModel() + '/' + DeviceInfo.getOSVersion())
                .toString()
            val opts = IO.Options().apply {
                // forceNew makes each call create its own manager instead of reusing one cached
                // for the same URL. Reconnect attempts back off from 2000 ms up to 10000 ms, and
                // only the websocket transport is allowed, with no long-polling fallback.
                forceNew = true
                reconnectionDelay = 2000
                reconnectionDelayMax = 10000
                transports = listOf("websocket").toTypedArray()
            }
            socket = IO.socket(url, opts)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //连接成功
        socket?.on("connect") { onConnect(it) }
        //连接超时，连接时间大于设置的超时时间，则触发
        socket?.on("connect_timeout") { onConnectTimeout(it) }
        //与服务端断开连接
        socket?.on("disconnect") { onDisconnect(it) }
        //连接已经重新建立
        socket?.on("reconnect") { onReconnect(it) }
        //正在连接中
        socket?.on("reconnecting") { onReconnecting(it) }
        // These error handlers only report to EventTracker; none of them touches socket or
        // pendingOnline.
        socket?.on("error") { onError(it) }
        socket?.on("connect_error") { onConnectError(it) }
        socket?.on("reconnect_error") { onReconnectError(it) }
        socket?.on("reconnect_failed") { onReconnectFailed(it) }

        // connect() returns at once, and "connect" fires later through the handler registered
        // above, which is where parked online state is handled.
        socket?.connect()
        socket?.on("message") { onMessage(it) }
    }

    /**
     * Holds the last state requested while the socket was missing or disconnected. Only the
     * server's ack to userOnlineNotice clears it, so a notice that is sent but never acknowledged
     * leaves it set.
     */
    private var pendingOnline: Boolean? = null

    /**
     * Sends type 0 for online and 1 for offline, after 100 ms or 500 ms respectively. When the
     * socket is null or connected() is false, the request is parked in pendingOnline instead.
     */
    fun syncOnlineState(online: Boolean) {
        // Automatic reconnection is switched off when online is true and on when it is false. This
        // runs before the connected check, so it also applies when the request is only parked.
        socket?.io()?.reconnection(!online)

        val s = socket
        if (s != null && s.connected()) {
            viewModelScope.launch {
                val json = JSONObject().put("type", if (online) 0 else 1)
                val delayMs = if (online) 100L else 500L
                delay(delayMs)
                // connected() is checked again because the connection can change during the delay. If it
                // is false now, the notice is dropped and nothing is parked.
                if (socket?.connected() == true) {
                    LogUtil.log("socketIoResult", json.toString())
                    // An ack with no arguments would make args[0] throw, and runCatching swallows
                    // that after pendingOnline has already been cleared.
                    socket?.emit("userOnlineNotice", json, Ack { args ->
                        pendingOnline = null
                        runCatching { LogUtil.log("socketIoResult-Ack", "$json ${args[0]}") }
                    })
                }
            }
        } else {
            pendingOnline = online
            // connect() is retried only when a socket exists. With a null socket the state just waits in
            // pendingOnline.
            if (s != null && !s.connected()) s.connect()
        }
    }

    /**
     * In the foreground, every connect sends the false state whatever is parked. Only in the
     * background is pendingOnline replayed, and if nothing is parked, nothing is sent.
     */
    private fun onConnect(args: Array<Any?>) {
        LogUtil.log("socketIoResult", "EVENT_CONNECT")
        EventTracker.report(EventType.socket, "connect", "socket | 连接成功")
        if (!BaseApplication.instance.inBackground)
            syncOnlineState(false)
        else pendingOnline?.let { syncOnlineState(it) }
    }

    //与服务端断开连接
    private fun onDisconnect(args: Array<Any?>) {
        LogUtil.log("socketIoResult", "EVENT_DISCONNECT")
        // The raw event arguments are serialized with Gson so the report text carries them as
        // JSON.
        EventTracker.report(EventType.socket, "disconnect", "socket | 连接断开 | 连接信息：${JsonMapper.plainGson.toJson(args)}")
    }

    //连接超时,连接时间大于设置的超时时间，则触发
    private fun onConnectTimeout(args: Array<Any?>) {
        EventTracker.report(EventType.socket, "connect_timeout", "Socket | 连接超时")
    }

    //连接已经重新建立
    private fun onReconnect(args: Array<Any?>) {
        EventTracker.report(EventType.socket, "reconnect", "socket | 重新连接 | 连接信息：${JsonMapper.plainGson.toJson(args)}")
    }

    //正在连接中
    private fun onReconnecting(args: Array<Any?>) {
        EventTracker.report(EventType.socket, "reconnecting", "socket | 重新连接中 | 连接信息：${JsonMapper.plainGson.toJson(args)}")
    }

    private fun onError(args: Array<Any?>) {
        EventTracker.report(EventType.socket, "error", "socket | 报错 | 错误信息：${JsonMapper.plainGson.toJson(args)}")
    }

    private fun onConnectError(args: Array<Any?>) {
        EventTracker.report(EventType.socket, "connect_error", "socket | 连接报错 | 错误信息：${JsonMapper.plainGson.toJson(args)}")
    }

    private fun onReconnectError(args: Array<Any?>) {
        EventTracker.report(EventType.socket, "reconnect_error", "socket | 重新连接报错 | 错误信息：${JsonMapper.plainGson.toJson(args)}")
    }

    private fun onReconnectFailed(args: Array<Any?>) {
        EventTracker.report(EventType.socket, "reconnect_failed", "socket | 重新连接异常 | 错误信息：${JsonMapper.plainGson.toJson(args)}")
    }

    /**
     * args[0] is the payload text and is parsed into a JSONObject whose code picks the branch. A
     * missing code becomes 0 and a missing data becomes an empty string, and codes without a
     * branch are ignored.
     */
    private fun onMessage(args: Array<Any?>) {
        try {
            // Exceptions thrown inside the coroutine, such as malformed JSON or a missing field,
            // reach this handler and are printed, while the surrounding try covers only the launch
            // call.
            viewModelScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                val socketResult = args[0].toString()
                LogUtil.log("socketIoResult", socketResult)
                val jsonObject = JSONObject(socketResult)
                val code = jsonObject.optInt("code", 0)
                val data = jsonObject.optString("data", "")
                when (code) {
                    1001 -> {
                        LogUtil.log("logout", "后台封禁账号")
                        LoginManager.logout()
                    }
                    1002 -> {
                        // 音视频通话将结束
                        val c = JsonMapper.plainGson.fromJson(socketResult, SocketIoResponse::class.java)
                        val msg = c.data?.msg
                        if (!msg.isNullOrEmpty()) {
                            LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").post(msg)
                        }
                    }
                    1004 -> {
                        val c = JsonMapper.plainGson.fromJson(socketResult, SocketIoResponse::class.java)
                        c.data?.let { dto ->
                            viewModelScope.launch(Dispatchers.Main) {
                                ActivityStackManager.getInstance().currentActivity?.let {
                                    User2DiamondDialog.show(it, dto)
                                }
                            }
                        }
                    }
                    1005 -> {
                        val c = JsonMapper.plainGson.fromJson(socketResult, SocketIoResponse::class.java)
                        c.data?.let {
                            if (it.content != null) {
                                AppToast.show(c.data?.content)
                            }
                        }
                    }
                    1007 -> {
                        val c = JsonMapper.plainGson.fromJson(socketResult, SocketIoResponse::class.java)
                        viewModelScope.launch(Dispatchers.Main) {
                            ActivityStackManager.getInstance().currentActivity?.let {
                                // addSocketData runs only when an activity is current, so without
                                // one the red-packet data from this message is discarded.
                                RedPacketPopupManager.getInstance().addSocketData(c.data)
                                RedPacketPopupManager.getInstance().showRedPacketDialogIfNeeded(it)
                            }
                        }
                    }
                    1008 -> {
                        // Only the raw data string is handed over, and KickedOutHandler does the
                        // parsing.
                        KickedOutHandler.handle(data)
                    }
                    1009 -> {
                        // 免费视频体验结束
                        val c = JsonMapper.plainGson.fromJson(socketResult, SocketIoResponse::class.java)
                        if (!c?.data?.targetUserId.isNullOrEmpty()) {
                            LiveEventBus.get<SocketDataBean?>("VIDEO_FREE_TRIAL_USED").post(c?.data)
                        }
                    }
                    1010 -> {
                        // Example: data {"num":3} posts 3 on NEW_FEED, the same channel
                        // loadPraiseNewNum() posts to. If data or num is missing, this line throws
                        // and nothing is posted.
                        JsonParser.parseString(data).asJsonObject.get("num").asInt.also {
                            LiveEventBus.get<Int>("NEW_FEED").post(it)
                        }
                    }
                    1011 -> {
                        // 视频违规警告
                        val c = JsonMapper.plainGson.fromJson(socketResult, SocketIoResponse::class.java)
                        val msg = c.data?.msg
                        if (!msg.isNullOrEmpty()) {
                            LiveEventBus.get<String>("VIDEO_VIOLATIONS_WARN").post(msg)
                        }
                    }
                    1012 -> { // 撤回消息提醒（好友间私聊）
                        JsonMapper.plainGson.fromJson(socketResult, SocketIoResponse::class.java).data?.let {
                            LiveEventBus.get<SocketDataBean>("P2P_MSG_REVOKE_HINT").post(it)
                        }
                    }
                    1013 -> {
                        // The shown flag is set before the withdraw-limit dialog is requested.
                        AppDialogs.getInstance().shown = true
                        AppDialogs.showWithdrawLimitDialog()
                    }
                    1015 -> { // 1-开始支付，其他-结束支付
                        if (auditMode) {
                            LogUtil.log("1015", "审核模式下不发送支付模式")
                            // return@launch ends only this message's coroutine, so payingReports
                            // stays as it was.
                            return@launch
                        }
                        // Only the data string is decoded, with Moshi, not the whole message, and
                        // a null result skips the update.
                        val bean = JsonUtil.moshi
                            .adapter<ReportPayingSocketBean>(object : TypeToken<ReportPayingSocketBean>() {}.type)
                            .fromJson(data)
                        bean?.let {
                            if (it.status == 1) {
                                payingReports.put(it.userId, it)
                            } else {
                                payingReports.remove(it.userId)
                            }
                        }
                    }
                    1016 -> {
                        val bean = JsonUtil.moshi
                            .adapter<LoveConnectLimitBean>(object : TypeToken<LoveConnectLimitBean>() {}.type)
                            .fromJson(data)
                        bean?.let {
                            DialogLoveConnectLimit.show(it)
                        }
                    }
                    1017 -> {
                        // Type 1 sets the cached user state to 7 and type 2 sets it to 1. Any
                        // other type leaves the state as it is, and the cache is saved in every
                        // case. Null user info turns the assignment into a no-op.
                        when (JsonParser.parseString(data).asJsonObject.get("type").asInt) {
                            1 -> {
                                UserManager.getInstance().getUserInfo()?.state = 7
                            }
                            2 -> {
                                UserManager.getInstance().getUserInfo()?.state = 1
                            }
                        }
                        UserManager.getInstance().saveUserCache()
                    }
                    1018 -> {
                        // Same pattern as 1017, except that type 1 sets state 6.
                        when (JsonParser.parseString(data).asJsonObject.get("type").asInt) {
                            1 -> {
                                UserManager.getInstance().getUserInfo()?.state = 6
                            }
                            2 -> {
                                UserManager.getInstance().getUserInfo()?.state = 1
                            }
                        }
                        UserManager.getInstance().saveUserCache()
                    }
                    1019 -> {
                        // Each 1019 message creates a new VideoLayoutBinding and fires its
                        // request.
                        VideoLayoutBinding().request()
                    }
                    1020 -> { // Web端支付成功
                        // The empty string only signals the event, and listeners receive no
                        // payload.
                        LiveEventBus.get<String>("WEB_PAY_VIP_SUCCESS").post("")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        // off() removes every listener first, so the disconnect and any later event reach none of
        // the handlers above.
        socket?.off()
        socket?.disconnect()
        super.onCleared()
    }

    /**
     * Each load method passes the repository call as the first lambda to the base launch and
     * stores what the second block receives in its LiveData.
     */
    fun loadRewardList() {
        launch({ repository.getRewardList() }) {
            rewardList.value = it
        }
    }

    fun loadSignInfo() {
        launch({ this.userService.getSignInfo() }) {
            signInRecord.value = it
        }
    }

    fun loadVideoCard() {
        launch({ repository.getVideoCard() }) {
            videoCard.value = it
        }
    }

    /**
     * The result block is empty, so nothing here reads the response. The same holds for
     * answerOrHangup and audioRefuseAnswer.
     */
    fun reportOpenRedPacket(type: Int) {
        launch({ repository.reportOpenRedPacket(type) }) {

        }
    }

    fun answerOrHangup(roomId: String?, userId: String?, type: Int) {
        launch({ repository.answerOrHangup(roomId, userId, type) }) {

        }
    }

    fun audioRefuseAnswer(roomId: String?) {
        launch({ repository.audioRefuseAnswer(roomId) }) {

        }
    }

    fun loadAppActivityInfo() {
        launch({ this.userService.getAppActivity() }) {
            this.appActivity.value = it
        }
    }

    fun loadPraiseNewNum() {
        // num is read through toString(), so only a value whose text is an integer counts: 3 or
        // "3" gives 3, while 3.0 or a missing num gives 0. An unsuccessful response posts nothing.
        launch({ repository.getPraiseNewNum() }) { resp: ApiResponse<kotlin.collections.Map<String, Any>> ->
            if (resp.isSuccess) {
                val num = resp.data?.get("num")?.toString()
                LiveEventBus.get<Int>("NEW_FEED").post(num?.toIntOrNull() ?: 0)
            }
        }
    }

    fun loadQuitInfo(userId: String) {
        // The userId is passed straight to the repository, and the result replaces quitInfo's
        // value.
        launch({ repository.getQuitInfo(userId) }) {
            quitInfo.value = it
        }
    }
}
