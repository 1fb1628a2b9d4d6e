/*
 * Wraps one ZegoExpressEngine for a live room session. setupEngine either finds an existing engine
 * or creates one, then installs the event handler and audio processing and applies retry timeouts
 * from the cached app config. After that, loginRoom records the room id that logoutRoom will later
 * use. Engine callbacks are passed on to eventListener and to the overridable onStreamsUpdated
 * hook. Publishing, playback, preview, mute, camera and routing calls all forward to the engine
 * and silently do nothing while it is null, so setupEngine must run first.
 */
package app.message

import android.util.Log
import android.view.TextureView
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.manager.zego.FaceunityManager
import com.garrovia.chat.common.manager.zego.TTZegoEventListener
import com.garrovia.chat.common.net.entity.AppConfigBean
import app.user.CommonConfigManager
import app.util.AppConfig
import app.log.EventTracker
import app.log.EventType
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

open class ZegoRtcManager {
    
    /**
     * Assigned only in setupEngine. Every other method uses a safe call, so before setup they have
     * no effect and the query methods return false.
     */
    private var engine: ZegoExpressEngine? = null
    /**
     * Used only when setupEngine is called with initFaceunity true. If this is null, the beauty
     * setup is skipped without error.
     */
    var faceunityManager: FaceunityManager? = null
    
    /**
     * Written by loginRoom and read by logoutRoom, so a second loginRoom replaces the id that the
     * next logout will target.
     */
    var roomId: String = ""
    
    companion object {
        
        /**
         * 创建即构引擎实例
         */
        fun createEngine2(): ZegoExpressEngine {
            // Builds a new engine each time it is called; setupEngine calls it only when no engine
            // exists yet.
            val appID = AppConfig.pushId // 即构AppID
            val appSign = AppConfig.appSecret
            
            val profile = ZegoEngineProfile().apply {
                this.appID = appID
                this.appSign = appSign
                this.scenario = ZegoScenario.GENERAL // 通用场景
                this.application = BaseApplication.instance
            }
            
            // The event handler argument is null here because setupEngine attaches one afterwards
            // through setupEventHandler.
            val engine = ZegoExpressEngine.createEngine(profile, null)
            return engine
        }
        
        /**
         * Both callbacks only log the code and data; no listener is told, so login failures reach
         * callers only through onRoomStateUpdate.
         */
        private fun loginRoomCallback(code: Int, data: JSONObject?) {
            EventTracker.log(EventType.room,"loginRoom code：${code}, data：$data")
        }
        
        private fun logoutRoomCallback(code: Int, data: JSONObject?) {
            EventTracker.log(EventType.room,"logoutRoom code：${code}, data：$data")
        }
        
    }
    
    /**
     * Receives the translated engine events. Every call on it is a safe call, so events that
     * arrive while it is null are dropped.
     */
    open var eventListener: TTZegoEventListener? = null
    
    /**
     * Names the stream that mutePlayStreamAudio mutes and cleanup stops. Nothing in this class
     * assigns it, so whoever starts playback has to set it.
     */
    var playStreamId: String? = null
    
    /**
     * 初始化引擎
     * @param initFaceunity 是否初始化美颜
     */
    open fun setupEngine(initFaceunity: Boolean = false) {
        // Reuses an engine that already exists in the process instead of creating a second one;
        // the setupEventHandler call below then sets this manager's handler on that shared engine.
        engine = ZegoExpressEngine.getEngine()
        Log.i("!!!!!","setupEngine engine == null ${engine == null}")
        if (engine == null) {
            engine = createEngine2()
        }
        // 设置事件回调
        setupEventHandler()
        // Skipped entirely if the engine is still null, so neither beauty nor audio settings are
        // applied in that case.
        engine?.let { zegoEngine ->
            // 初始化美颜（如果需要）
            if (initFaceunity) {
                // initZegoEngine runs before initZegoProcessing, and both run before the audio
                // settings below.
                faceunityManager?.initZegoEngine(zegoEngine)
                faceunityManager?.initZegoProcessing()
            }
            
            zegoEngine.apply {
                // 采集音量
                setCaptureVolume(100)
                
                // 1、启用 AEC（回音消除）
                enableAEC(true)
                // 2️⃣ 启用 Headphone AEC（耳机回声抑制）
                enableHeadphoneAEC(true)

                // 3️⃣ 设置 AEC Mode（算法强度）
                setAECMode(ZegoAECMode.MEDIUM)
                
                // 2、启用 AGC（自动增益）
                enableAGC(true)
                
                // 3、启用 ANS（噪声抑制）
                enableANS(true)
                enableTransientANS(true)           // 瞬态噪声抑制
                setANSMode(ZegoANSMode.SOFT)
            }
            
            
        }
        val appConfig: AppConfigBean?  = CommonConfigManager.loadCachedAppConfig()
        // A missing config or a non-positive zegoTimeoutDuration falls back to 15. For example, 30
        // gives "30", while 0 or -5 gives "15".
        val timeoutSec = if (appConfig?.let { it.zegoTimeoutDuration > 0 } == true) {
            appConfig?.zegoTimeoutDuration?.toString() ?: "15"
        } else {
            "15"
        }
        // The advanced config takes text values, so the seconds go in as a string, with the same
        // value used for both the room and the audio-video retry keys.
        val config = ZegoEngineConfig()
        config.advancedConfig["room_retry_time"] = timeoutSec
        config.advancedConfig["av_retry_time"] = timeoutSec
        ZegoExpressEngine.setEngineConfig(config)
    }
    
    /**
     * 自定义事件处理
     */
    fun setupEventHandler() {
        // One anonymous handler serves all callbacks; cleanup later clears it by passing null.
        engine?.setEventHandler(object : IZegoEventHandler() {
            override fun onRoomStateUpdate(
                roomID: String?,
                state: ZegoRoomState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                EventTracker.log(EventType.room,"zego onRoomStateUpdate state:$state")
                // CONNECTED with code 0 calls onRoomLoginSuccess. CONNECTED with a nonzero code
                // gets no state-specific call and reaches only onLoginRoomFailed below. CONNECTING
                // with code 0 calls nothing.
                when (state) {
                    ZegoRoomState.CONNECTING ->{
                        if (errorCode != 0) {
                            eventListener?.onRoomConnecting(errorCode)
                        }
                    }
                    ZegoRoomState.CONNECTED -> {
                        if (errorCode == 0) {
                            eventListener?.onRoomLoginSuccess()
                        }
                    }
                    ZegoRoomState.DISCONNECTED ->{
                        if (errorCode != 0) {
                            eventListener?.onRoomDisconnected(errorCode)
                        }
                    }
                    else -> {}
                }
                
                // Runs for any nonzero code except during CONNECTING, so a DISCONNECTED error also
                // reaches onRoomDisconnected, while a reconnect attempt reaches only onRoomConnecting.
                if (errorCode != 0 && state != ZegoRoomState.CONNECTING) {
                    eventListener?.onLoginRoomFailed(errorCode)
                }
            }
            
            override fun onPublisherStateUpdate(
                streamID: String?,
                state: ZegoPublisherState?,
                errorCode: Int,
                extendedData: JSONObject?
            ) {
                EventTracker.log(EventType.room,"zego onPublisherStateUpdate state:${state?.value()}")
                // Only failures reach the listener; successful publisher state changes are just
                // logged.
                if (errorCode != 0) {
                    eventListener?.onPublishFailed(errorCode)
                }
            }
            
            override fun onRoomStreamUpdate(
                roomId: String?,
                type: ZegoUpdateType?,
                streams: ArrayList<ZegoStream>?,
                extendedData: JSONObject?
            ) {
                EventTracker.log(EventType.room,"zego onRoomStreamUpdate state:${type?.value()}")
                // 流增量更新回调
                eventListener?.onRoomStreamUpdate(roomId = roomId, updateType = type, streams = streams, extendedData = extendedData)
                // The listener is notified first, then this hook receives the same arguments, so a
                // subclass sees each update after the listener does.
                onStreamsUpdated(roomId, type, streams, extendedData)
            }
            
            // 流质量回调
            override fun onNetworkQuality(
                streamId: String?,
                upStreamQuality: ZegoStreamQualityLevel?,
                downStreamQuality: ZegoStreamQualityLevel?
            ) {
                super.onNetworkQuality(streamId, upStreamQuality, downStreamQuality)
                eventListener?.onNetworkQuality(streamId,upStreamQuality, downStreamQuality)
            }
            
            override fun onRemoteCameraStateUpdate(
                streamID: String?,
                state: ZegoRemoteDeviceState?
            ) {
                // Forwarded unchanged and, unlike the room and publisher events, not logged.
                eventListener?.onRemoteCameraStateUpdate(streamID, state)
            }
            
        })
    }
    
    /**
     * 登录房间
     * @param roomId 房间ID
     * @param userId 用户ID
     */
    open fun loginRoom(roomId: String, userId: String?) {
        // Stored even when the engine is null and no login happens, so a later logoutRoom still
        // targets this id.
        this.roomId = roomId

        // The login result arrives asynchronously and is only logged; success is reported to
        // eventListener through onRoomStateUpdate.
        engine?.let { engine ->
            // 创建用户对象
            val user = ZegoUser(userId)
            
            // 登录房间
            engine.loginRoom(roomId, user, null) { state, extendedData ->
                loginRoomCallback(state, extendedData)
            }
            
        }
    }

    /**
     * 推流相关方法
     */
    
    /**
     * 开始推流
     * @param streamId 推流ID
     */
    open fun startPublishing(streamId: String?, channelIndex : ZegoPublishChannel = ZegoPublishChannel.MAIN, cdnUrl: String? = null) {
        // Passing a cdnUrl turns on direct-to-CDN publishing before the stream starts. Without
        // one, any earlier CDN setting is left as it is until stopPublishing turns it off.
        cdnUrl?.let {
            val obj = ZegoCDNConfig()
            obj.url = it
            engine?.enablePublishDirectToCDN(true,obj)
        }
        engine?.startPublishingStream(streamId,channelIndex)

    }
    
    open fun setDummyCaptureImagePath(filePath: String,  channelIndex: ZegoPublishChannel) {
        engine?.setDummyCaptureImagePath(filePath,channelIndex)
    }
    
    
    
    /**
     * 开始播放流
     * @param streamId 推流ID
     * @param view 视频层
     */
    open fun startPlayingStream(streamId: String?, view: TextureView? = null, src: String? = null) {
        // With no view the canvas is null, and the stream is started with no render target.
        val canvas = view?.let { textureView ->
            ZegoCanvas(textureView).apply {
                viewMode = ZegoViewMode.ASPECT_FILL
            }
        }
        engine?.startPlayingStream(streamId,canvas)
    }
    
    /**
     * 停止推流
     */
    open fun stopPublishing() {
        engine?.stopPublishingStream()
        // Turns direct-to-CDN off again so that a later startPublishing without a cdnUrl is not
        // still sent to the CDN.
        engine?.enablePublishDirectToCDN(false, ZegoCDNConfig())
    }

    /**
     * 流更新回调
     */
    open fun onStreamsUpdated(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
    }



    /**
     * 停止播放流
     * @param streamId 推流ID
     */
    open fun stopPlayingStream(streamId: String?) {
        // A null id does nothing; cleanup relies on this when playStreamId was never set.
        streamId?.let {
            engine?.stopPlayingStream(it)
        }
    }
    
    /**
     * 预览相关方法
     */
    
    /**
     * 开始预览
     */
    open fun startPreview(view: TextureView, channelIndex: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        val canvas = ZegoCanvas(view).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        }
        engine?.startPreview(canvas,channelIndex)
    }
    
    /**
     * 更新预览
     */
    open fun updatePreview(view: TextureView, channelIndex: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        val canvas = ZegoCanvas(view).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        }
        // Simply restarts the preview with a canvas on the new view, so it behaves exactly like
        // startPreview.
        engine?.startPreview(canvas,channelIndex)
    }
    
    /**
     * 停止预览
     */
    open fun stopPreview(channelIndex: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        engine?.stopPreview(channelIndex)
    }
    
    /**
     * 播放器相关方法
     */
    
    /**
     * 更新播放器视图
     */
    open fun updatePlayingView(streamID: String, view: TextureView? = null, src: String? = null) {
        // Restarts playback on the new view by going through startPlayingStream, which a subclass
        // may override.
        startPlayingStream(streamID, view,src)
    }
    
    /**
     * 音量控制相关方法
     */
    
    /**
     * 静音麦克风
     * @param mute 是否静音
     */
    open fun muteMicrophone(mute: Boolean) {
        engine?.muteMicrophone(mute)
    }
    
    /**
     * 播放流音频静音
     * @param mute 是否静音
     */
    fun mutePlayStreamAudio(mute: Boolean) {
        // Affects only the stream named by playStreamId, not every stream being played.
        engine?.mutePlayStreamAudio(playStreamId, mute)
    }
    
    /**
     * 设置扬声器静音
     * @param mute 是否静音
     */
    open fun muteSpeaker(mute: Boolean) {
        engine?.muteSpeaker(mute)
    }
    
    /**
     * 相机控制方法
     */
    
    /**
     * 启用或禁用摄像头
     * @param enable 是否启用
     */
    open fun enableCamera(enable: Boolean) {
        engine?.enableCamera(enable)
    }
    
    /**
     * 切换前后摄像头
     * @param useFrontCamera 是否使用前置摄像头
     */
    open fun useFrontCamera(useFrontCamera: Boolean) {
        engine?.useFrontCamera(useFrontCamera)
    }
    
    /**
     * 扬声器控制方法
     */
    
    /**
     * 将音频路由切换到扬声器
     * @param toSpeaker 是否切换到扬声器
     */
    open fun setAudioRouteToSpeaker(toSpeaker: Boolean) {
        engine?.setAudioRouteToSpeaker(toSpeaker)
    }
    
    /**
     * 获取当前是否为扬声器路由
     * @return 是否为扬声器路由
     */
    open fun isSpeakerRoute(): Boolean {
        // Returns false when there is no engine, and also for any route other than SPEAKER.
        val audioRoute = engine?.getAudioRouteType()
        return audioRoute == ZegoAudioRoute.SPEAKER
    }
    
    /**
     * 获取麦克风是否静音
     * @return 是否静音
     */
    open fun isMicrophoneMuted(): Boolean {
        return engine?.isMicrophoneMuted() ?: false
    }
    
    /**
     * 获取扬声器是否静音
     * @return 是否静音
     */
    open fun isSpeakerMuted(): Boolean {
        return engine?.isSpeakerMuted() ?: false
    }

    /**
     * 设置音量方法
     */

    /**
     * 设置播放音量
     * @param streamId 推流ID
     * @param volume 音量大小 (0-100)
     */
    open fun setPlayVolume(streamId: String?, volume: Int) {
        // The 0–100 volume is passed to the engine as given, without clamping.
        engine?.setPlayVolume(streamId,volume)
    }
    
    /**
     * 开启声音波形监控
     * @param millisecond 波形信息回调时间间隔，单位为毫秒，建议大于200ms
     */
    open fun startSoundLevelMonitor(millisecond: Int = 2000) {
        // The default of 2000 ms is well above the 200 ms floor suggested in the doc comment.
        engine?.startSoundLevelMonitor(millisecond)
    }
    
    /**
     * 登出房间
     */
    open fun logoutRoom() {
        // Uses the id stored by loginRoom; the result is only logged.
        engine?.logoutRoom(roomId) { state, extendedData ->
            logoutRoomCallback(state, extendedData)
        }
    }

    /**
     * 清理资源
     */
    open fun cleanup() {
        Log.i("!!!!!","cleanZego 111")
        // Stops local capture and publishing before playback. The event handler is removed before
        // logout, so room state changes caused by the logout do not reach eventListener. The
        // engine itself is not destroyed, and the field keeps its reference.
        stopPreview()
        stopPublishing()
        Log.i("!!!!!","cleanZego 222")
        stopPlayingStream(playStreamId)
        Log.i("!!!!!","cleanZego 333")
        engine?.setEventHandler(null)
        Log.i("!!!!!","cleanZego 444")
        logoutRoom()
        Log.i("!!!!!","cleanZego 555")
        // Cleared last, after logout, which removes any custom video processing handler that was
        // set on the engine.
        engine?.setCustomVideoProcessHandler(null)
    }
    
    /**
     * 释放资源
     */
    open fun  release() {
        // Only delegates to cleanup; subclasses can override either method.
        cleanup()
    }

    open fun onCleared() {}

    open fun setPreviewEnabled(enable: Boolean) {
        // Uses the engine's no-argument preview calls, unlike startPreview, which supplies a
        // canvas and a channel.
        if (enable) {
            engine?.startPreview()
        } else {
            engine?.stopPreview()
        }
    }
}
