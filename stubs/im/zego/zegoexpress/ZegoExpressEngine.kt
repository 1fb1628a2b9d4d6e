// Stand-in for the Zego Express SDK (im.zego.zegoexpress), a native RTC engine that no Maven registry here serves and that cannot run on the JVM.
// Rooms are kept in this process: engines logged into the same room see each other's streams,
// and a test can add a remote stream with addRemoteStream. Callbacks go through the main Looper.
package im.zego.zegoexpress

import android.os.Handler
import android.os.Looper
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioRoute
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import org.json.JSONObject

class ZegoExpressEngine private constructor(val profile: ZegoEngineProfile) {

    companion object {
        /** Error code given when publishing is asked for before loginRoom. */
        private const val ERROR_NOT_LOGGED_IN = 1

        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val engines = mutableListOf<ZegoExpressEngine>()
        private val remoteStreams = HashMap<String, MutableList<ZegoStream>>()
        private var current: ZegoExpressEngine? = null

        var engineConfig: ZegoEngineConfig? = null
            private set

        @JvmStatic
        fun createEngine(profile: ZegoEngineProfile, eventHandler: IZegoEventHandler?): ZegoExpressEngine {
            val engine = ZegoExpressEngine(profile)
            engine.eventHandler = eventHandler
            synchronized(engines) {
                engines.add(engine)
                current = engine
            }
            return engine
        }

        @JvmStatic
        fun getEngine(): ZegoExpressEngine? = synchronized(engines) { current }

        @JvmStatic
        fun destroyEngine(callback: IZegoDestroyCompletionCallback?) {
            val engine = synchronized(engines) { current } ?: return
            engine.eventHandler = null
            engine.roomID?.let { engine.leaveRoom(it) }
            synchronized(engines) {
                engines.remove(engine)
                current = engines.lastOrNull()
            }
            callback?.let { mainHandler.post { it.onDestroyCompletion() } }
        }

        @JvmStatic
        fun setEngineConfig(config: ZegoEngineConfig) {
            engineConfig = config
        }

        /** Adds a stream published by a remote user; engines in that room get onRoomStreamUpdate(ADD). */
        @JvmStatic
        fun addRemoteStream(roomID: String, streamID: String) {
            val stream = ZegoStream().apply { this.streamID = streamID }
            synchronized(engines) { remoteStreams.getOrPut(roomID) { mutableListOf() }.add(stream) }
            notifyRoom(roomID, null, ZegoUpdateType.ADD, stream)
        }

        /** Removes a remote stream; engines in that room get onRoomStreamUpdate(DELETE). */
        @JvmStatic
        fun removeRemoteStream(roomID: String, streamID: String) {
            val stream = synchronized(engines) {
                val list = remoteStreams[roomID] ?: return
                val found = list.firstOrNull { it.streamID == streamID } ?: return
                list.remove(found)
                found
            }
            notifyRoom(roomID, null, ZegoUpdateType.DELETE, stream)
        }

        private fun notifyRoom(roomID: String, from: ZegoExpressEngine?, type: ZegoUpdateType, stream: ZegoStream) {
            val targets = synchronized(engines) { engines.filter { it !== from && it.roomID == roomID } }
            targets.forEach { engine ->
                engine.post { it.onRoomStreamUpdate(roomID, type, arrayListOf(stream), JSONObject()) }
            }
        }

        private fun streamsInRoom(roomID: String, except: ZegoExpressEngine): ArrayList<ZegoStream> {
            val result = ArrayList<ZegoStream>()
            synchronized(engines) {
                engines.filter { it !== except && it.roomID == roomID }.forEach { engine ->
                    engine.publishing.values.forEach { id -> result.add(ZegoStream().apply { streamID = id }) }
                }
                remoteStreams[roomID]?.let { result.addAll(it) }
            }
            return result
        }
    }

    var eventHandler: IZegoEventHandler? = null
        private set
    var customVideoProcessHandler: IZegoCustomVideoProcessHandler? = null
        private set

    var roomID: String? = null
        private set
    var user: ZegoUser? = null
        private set
    val publishing = LinkedHashMap<ZegoPublishChannel, String>()
    val playing = LinkedHashMap<String, ZegoCanvas?>()
    val previews = LinkedHashMap<ZegoPublishChannel, ZegoCanvas?>()
    val dummyCaptureImagePaths = HashMap<ZegoPublishChannel, String>()
    val playVolumes = HashMap<String?, Int>()
    val mutedPlayStreams = HashSet<String?>()

    var captureVolume = 100
        private set
    var aecEnabled = false
        private set
    var headphoneAECEnabled = false
        private set
    var aecMode: ZegoAECMode? = null
        private set
    var agcEnabled = false
        private set
    var ansEnabled = false
        private set
    var transientANSEnabled = false
        private set
    var ansMode: ZegoANSMode? = null
        private set
    var publishDirectToCDN = false
        private set
    var cdnConfig: ZegoCDNConfig? = null
        private set
    private var microphoneMuted = false
    private var speakerMuted = false
    var cameraEnabled = true
        private set
    var frontCamera = true
        private set
    private var audioRoute = ZegoAudioRoute.RECEIVER
    var soundLevelMonitorMillis = 0
        private set
    var customVideoProcessing = false
        private set
    var customVideoProcessConfig: ZegoCustomVideoProcessConfig? = null
        private set
    var capturePipelineScaleMode: ZegoCapturePipelineScaleMode? = null
        private set
    var videoConfig: ZegoVideoConfig? = null
        private set
    /** Last frame handed back by sendCustomVideoProcessedTextureData: texture id, width, height. */
    var lastProcessedTexture: IntArray? = null
        private set

    /** Delivers a callback on the main Looper to the handler set at delivery time, as the engine does. */
    private fun post(block: (IZegoEventHandler) -> Unit) {
        mainHandler.post { eventHandler?.let(block) }
    }

    fun setEventHandler(handler: IZegoEventHandler?) {
        eventHandler = handler
    }

    /**
     * This setter and the audio-processing setters below only store their value for tests to read;
     * the SDK applies them to captured audio.
     */
    fun setCaptureVolume(volume: Int) {
        captureVolume = volume
    }

    fun enableAEC(enable: Boolean) {
        aecEnabled = enable
    }

    fun enableHeadphoneAEC(enable: Boolean) {
        headphoneAECEnabled = enable
    }

    fun setAECMode(mode: ZegoAECMode) {
        aecMode = mode
    }

    fun enableAGC(enable: Boolean) {
        agcEnabled = enable
    }

    fun enableANS(enable: Boolean) {
        ansEnabled = enable
    }

    fun enableTransientANS(enable: Boolean) {
        transientANSEnabled = enable
    }

    fun setANSMode(mode: ZegoANSMode) {
        ansMode = mode
    }

    /**
     * Login always succeeds at once with code 0, and no server or token is involved; config is
     * ignored. The SDK reports CONNECTING and CONNECTED only after it reaches its servers, and its
     * login can fail.
     */
    fun loginRoom(roomID: String, user: ZegoUser, config: ZegoRoomConfig?, callback: IZegoRoomLoginCallback?) {
        this.roomID?.takeIf { it != roomID }?.let { leaveRoom(it) }
        this.roomID = roomID
        this.user = user
        post { it.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, JSONObject()) }
        post { it.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, JSONObject()) }
        callback?.let { mainHandler.post { it.onRoomLoginResult(0, JSONObject()) } }
        val existing = streamsInRoom(roomID, this)
        if (existing.isNotEmpty()) {
            post { it.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, existing, JSONObject()) }
        }
    }

    fun logoutRoom(roomID: String, callback: IZegoRoomLogoutCallback?) {
        if (this.roomID == roomID) {
            leaveRoom(roomID)
            post { it.onRoomStateUpdate(roomID, ZegoRoomState.DISCONNECTED, 0, JSONObject()) }
        }
        callback?.let { mainHandler.post { it.onRoomLogoutResult(0, JSONObject()) } }
    }

    /** Stops this engine's streams (others in the room see DELETE) and leaves the room. */
    private fun leaveRoom(roomID: String) {
        publishing.keys.toList().forEach { stopPublishingStream(it) }
        playing.clear()
        this.roomID = null
        this.user = null
    }

    fun enablePublishDirectToCDN(enable: Boolean, config: ZegoCDNConfig) {
        publishDirectToCDN = enable
        cdnConfig = config
    }

    fun startPublishingStream(streamID: String?, channel: ZegoPublishChannel) {
        val room = roomID
        if (room == null || streamID == null) {
            post { it.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, ERROR_NOT_LOGGED_IN, JSONObject()) }
            return
        }
        publishing[channel] = streamID
        post { it.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, JSONObject()) }
        notifyRoom(room, this, ZegoUpdateType.ADD, ZegoStream().apply { this.streamID = streamID })
    }

    @JvmOverloads
    fun stopPublishingStream(channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        val streamID = publishing.remove(channel) ?: return
        post { it.onPublisherStateUpdate(streamID, ZegoPublisherState.NO_PUBLISH, 0, JSONObject()) }
        roomID?.let { notifyRoom(it, this, ZegoUpdateType.DELETE, ZegoStream().apply { this.streamID = streamID }) }
    }

    fun setDummyCaptureImagePath(filePath: String, channel: ZegoPublishChannel) {
        dummyCaptureImagePaths[channel] = filePath
    }

    /**
     * Only records the canvas: no stream data arrives and nothing is drawn. The SDK renders the
     * played stream into the view.
     */
    fun startPlayingStream(streamID: String?, canvas: ZegoCanvas?) {
        if (streamID != null) playing[streamID] = canvas
    }

    fun stopPlayingStream(streamID: String) {
        playing.remove(streamID)
    }

    /**
     * Only records the canvas; the SDK starts camera capture and draws the local preview into it.
     */
    @JvmOverloads
    fun startPreview(canvas: ZegoCanvas? = null, channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        previews[channel] = canvas
    }

    @JvmOverloads
    fun stopPreview(channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        previews.remove(channel)
    }

    fun muteMicrophone(mute: Boolean) {
        microphoneMuted = mute
    }

    fun isMicrophoneMuted(): Boolean = microphoneMuted

    fun mutePlayStreamAudio(streamID: String?, mute: Boolean) {
        if (mute) mutedPlayStreams.add(streamID) else mutedPlayStreams.remove(streamID)
    }

    fun muteSpeaker(mute: Boolean) {
        speakerMuted = mute
    }

    fun isSpeakerMuted(): Boolean = speakerMuted

    fun enableCamera(enable: Boolean) {
        cameraEnabled = enable
    }

    fun useFrontCamera(enable: Boolean) {
        frontCamera = enable
    }

    fun setAudioRouteToSpeaker(defaultToSpeaker: Boolean) {
        audioRoute = if (defaultToSpeaker) ZegoAudioRoute.SPEAKER else ZegoAudioRoute.RECEIVER
    }

    /**
     * Gives only the route last chosen by setAudioRouteToSpeaker. The SDK reports the device's
     * actual route, such as headphones or Bluetooth, which this enum cannot express.
     */
    fun getAudioRouteType(): ZegoAudioRoute = audioRoute

    fun setPlayVolume(streamID: String?, volume: Int) {
        playVolumes[streamID] = volume
    }

    /**
     * Only stores the interval; the SDK then calls a sound-level callback at that period, and no
     * such callback is made here.
     */
    fun startSoundLevelMonitor(millisecond: Int) {
        soundLevelMonitorMillis = millisecond
    }

    /**
     * The handler is stored but never called. Once custom processing is on, the SDK calls
     * onCapturedUnprocessedTextureData for each captured frame; no frames exist here.
     */
    fun setCustomVideoProcessHandler(handler: IZegoCustomVideoProcessHandler?) {
        customVideoProcessHandler = handler
    }

    /**
     * channel is ignored, so one flag covers every channel.
     */
    fun enableCustomVideoProcessing(enable: Boolean, config: ZegoCustomVideoProcessConfig, channel: ZegoPublishChannel) {
        customVideoProcessing = enable
        customVideoProcessConfig = config
    }

    fun setCapturePipelineScaleMode(mode: ZegoCapturePipelineScaleMode) {
        capturePipelineScaleMode = mode
    }

    fun setVideoConfig(config: ZegoVideoConfig) {
        videoConfig = config
    }

    /**
     * Only keeps the last texture values; no frame goes to any stream, as it would in the SDK.
     */
    fun sendCustomVideoProcessedTextureData(textureID: Int, width: Int, height: Int, referenceTimeMillisecond: Long) {
        lastProcessedTexture = intArrayOf(textureID, width, height)
    }
}
