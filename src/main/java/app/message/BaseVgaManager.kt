/*
 * Drives a one-to-one audio or video call over a Zego room for a caller or a callee. A create-room
 * request stores the room and starts the RTC engine. Joining the room publishes the local stream,
 * and the event listener pulls the remote stream. Results and room events reach the UI through
 * LiveEventBus keys rather than return values, and all async work runs in a main-thread scope.
 */
package app.message

import android.os.SystemClock
import android.util.Log
import android.view.TextureView
import audio.AudioPlayUtil as AccessPolicy
import app.topup.VideoChatRepository
import app.log.EventTracker
import app.log.EventType
import app.ui.launchRequest
import app.user.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.manager.zego.FaceunityManager
import com.garrovia.chat.common.manager.zego.TTZegoEventListener
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.CreateRoomResponse
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Subclasses supply the role through isCaller and react to a successful room creation through
 * onCallConnected.
 */
abstract class BaseVgaManager {
    var listener: MessageViewModel? = null
    var streamManager: ZegoRtcManager? = null
    var connected = false
    var streaming = false
    /**
     * Elapsed-realtime mark taken when the remote stream is first pulled, so call durations ignore
     * wall-clock changes.
     */
    var startTime: Long = 0
    var roomResponse: CreateRoomResponse? = null
    /**
     * Set only after the server acknowledges a call timeout.
     */
    var timedOut = false
    var callBean: AudioVideoCallBean? = null
    /**
     * The remote stream id, filled by startPullStream and later read by startVideoViews to attach
     * the remote view.
     */
    var streamId: String? = null

    /**
     * MainScope runs the request callbacks on the main thread, so they can touch views and state
     * without extra dispatching.
     */
    val scope = MainScope()
    /**
     * Built only on first access, which in the shown code happens only when the engine is set up
     * for a caller.
     */
    val faceunityManager by lazy {
        FaceunityManager()
    }
    val zegoRoomManager by lazy {
        VideoChatRepository()
    }

    /**
     * Does nothing if callBean has not been set, so callBean must be assigned before either create
     * call.
     */
    fun createCalledRoom(type: String) {
        callBean?.let {
            scope.launchRequest({
                zegoRoomManager.createCalledRoom(type, it)
            }, {
                EventTracker.track(EventType.room, "zego createCalledRoom type: $type")
                onCreateRoomResponse(it)
            })
        }
    }

    /**
     * expireIn is passed unchanged to the repository; null leaves the expiry to the server.
     */
    fun createCallingRoom(type: String, expireIn: Int? = null) {
        callBean?.let {
            scope.launchRequest({
                zegoRoomManager.createCallingRoom(type, it, expireIn)
            }, {
                EventTracker.track(EventType.room, "zego createCallingRoom type: $type")
                onCreateRoomResponse(it)
            })
        }
    }

    /**
     * Both outcomes post to CREATE_ROOM_DATA, but only success starts the engine and calls
     * onCallConnected.
     */
    private fun onCreateRoomResponse(response: ApiResponse<CreateRoomResponse>) {
        if (response.isSuccess) {
            // The engine is built before roomResponse is stored; this works because the listener
            // reads roomResponse only when its callbacks fire later.
            initEngine(isCaller)
            roomResponse = response.data
            LiveEventBus.get<Any>("CREATE_ROOM_DATA").post(response)
            onCallConnected()
        } else {
            LiveEventBus.get<Any>("CREATE_ROOM_DATA").post(response)
        }
    }

    /**
     * Each call replaces streamManager with a new instance; the previous one is not stopped here.
     */
    fun initEngine(isCaller: Boolean) {
        streamManager = ZegoRtcManager()
        if (isCaller)
            streamManager?.faceunityManager = faceunityManager

        streamManager?.setupEngine(isCaller)
        streamManager?.eventListener = object : TTZegoEventListener {
            override fun onRoomLoginSuccess() {
                // Publishing uses the stream id the server assigned for this user, so it needs
                // roomResponse to be set by login time.
                startPublish(roomResponse?.streamId)
                Log.i("!!!!!", "onRoomLoginSuccess 111")
                LiveEventBus.get<Any>("PUSH_STREAM_DATA").post(true)
            }

            override fun onRoomDisconnected(errorCode: Int) {
                Log.i("!!!!!", "onRoomLoginSuccess 222")
                LiveEventBus.get<Any>("EXIT_ROOM_DATA").post(false)
            }

            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                streamList: ArrayList<ZegoStream>?,
                extendedData: JSONObject?
            ) {
                // Updates for any other room are ignored.
                if (roomID == roomResponse?.roomId) {
                    streamList?.forEach {
                        // Our own published stream is skipped, so only the peer's stream is
                        // handled.
                        if (it.streamID != roomResponse?.streamId) {
                            // A value of 0 is read as an add; any other value, or a null
                            // updateType, is treated as the peer leaving.
                            val isAdd = updateType?.value() == 0

                            if (isAdd) {
                                startPullStream(it.streamID)
                                LiveEventBus.get<Any>("ADD_STREAM_DATA").post(it.streamID)
                            } else {
                                // true on EXIT_ROOM_DATA marks the peer leaving, while false from
                                // onRoomDisconnected marks our own connection dropping.
                                LiveEventBus.get<Any>("EXIT_ROOM_DATA").post(true)
                            }
                        }
                    }
                }
            }

            override fun onNetworkQuality(
                userID: String?,
                upstreamQuality: ZegoStreamQualityLevel?,
                downstreamQuality: ZegoStreamQualityLevel?
            ) {
            }

            override fun onRemoteCameraStateUpdate(
                streamId: String?,
                state: ZegoRemoteDeviceState?
            ) {
                // Any state other than OPEN counts as the camera being off.
                remoteCameraOpen = state == ZegoRemoteDeviceState.OPEN
                LiveEventBus.get<Any>("REMOTE_CAMERA_STATE_CHANGE").post(streamId)
            }
        }
    }

    var remoteCameraOpen = true

    abstract val isCaller: Boolean

    abstract fun onCallConnected()

    fun startLocalPreview(preview: TextureView) {
        streamManager?.startPreview(preview)
    }

    /**
     * The remote view gets a picture only after startPullStream has stored a stream id; before
     * that, startPlaying skips it.
     */
    fun startVideoViews(preview: TextureView, otherView: TextureView) {
        streamManager?.updatePreview(preview)
        startPlaying(streamId, otherView)
    }

    // 拒绝通话
    fun refuseAnswer() {
        roomResponse?.let {
            scope.launchRequest({
                zegoRoomManager.audioRefuseAnswer(it.roomId)
            }, {
                EventTracker.track(EventType.room, "zego refuseAnswer")
                LiveEventBus.get<Any>("REFUSE_ANSWER_DATA").post(it)
            })
        }
    }

    private fun startPublish(streamId: String?) {
        streamManager?.startPublishing(streamId)
    }

    fun startPlaying(streamId: String?, otherView: TextureView) {
        if (streamId != null)
            streamManager?.startPlayingStream(streamId, otherView)
    }

    /**
     * Open so subclasses can add work when the peer's stream appears; overrides should keep this
     * bookkeeping.
     */
    open fun startPullStream(streamID: String) {
        streaming = true
        AccessPolicy.instance.reset()
        this.streamId = streamID
        streamManager?.playStreamId = streamID
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * Stops publishing only and keeps the room; exceptions are printed and swallowed so cleanup
     * can carry on.
     */
    fun stopStreaming() {
        try {
            AccessPolicy.instance.reset()
            streamManager?.stopPublishing()
            EventTracker.track(EventType.room, "zego stopPullPushExitRoom")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Leaving the room is separate from stopStreaming, so teardown usually calls both.
     */
    fun stopStream() {
        streamManager?.logoutRoom()
    }

    /**
     * Unmutes playback and routes audio back to the speaker for the next call.
     */
    fun resetStreamState() {
        streamManager?.muteSpeaker(false)
        streamManager?.setAudioRouteToSpeaker(true)
    }

    // 接受视频或挂断视频
    fun answerOrHangup(type: Int) {
        EventTracker.track(EventType.room, "zego answerOrHangup type: $type")
        scope.launch {
            // Fire-and-forget: the result is discarded, and null room ids are sent as they are if
            // no room was created.
            zegoRoomManager.answerOrHangup(roomResponse?.roomId, roomResponse?.streamId, type)
        }
    }

    fun setPreviewEnabled(boolean: Boolean) {
        streamManager?.setPreviewEnabled(boolean)
    }

    fun useFrontCamera(boolean: Boolean) {
        streamManager?.useFrontCamera(boolean)
    }

    fun setCameraEnabled(boolean: Boolean) {
        streamManager?.enableCamera(boolean)
    }

    /**
     * Each audio getter reports false until the engine exists.
     */
    val isSpeakerOn: Boolean get() {
        return streamManager?.isSpeakerRoute() ?: false
    }

    val isMicMuted: Boolean get() {
        return streamManager?.isMicrophoneMuted() ?: false
    }

    fun isSpeakerMuted():Boolean{
        return streamManager?.isSpeakerMuted() ?: false
    }

    fun setSpeakerOn(boolean: Boolean) {
        streamManager?.setAudioRouteToSpeaker(boolean)
    }

    fun setRemoteAudioMuted(boolean: Boolean) {
        streamManager?.mutePlayStreamAudio(boolean)
    }

    fun setMicMuted(boolean: Boolean) {
        streamManager?.muteMicrophone(boolean)
    }

    fun callTimeOut() {
        roomResponse?.let {
            scope.launchRequest({
                zegoRoomManager.audioCallTimeOut(it.roomId)
            }, {
                EventTracker.track(EventType.room, "zego callTimeOut")
                // The timeout payload is posted as it.data; here it refers to the API response,
                // not roomResponse.
                timedOut = true
                LiveEventBus.get<Any>("CALL_TIMEOUT_DATA").post(it.data)
            })
        }
    }

    fun bindViewModel(viewModel: MessageViewModel) {
        listener = viewModel
    }

    /**
     * Needs both a stored room and a built engine; a successful login then fires
     * onRoomLoginSuccess, which starts publishing.
     */
    fun bindUserToRoom() {
        roomResponse?.roomId?.let {
            streamManager?.loginRoom(it, UserManager.getInstance().getUserInfo()?.uid)
        }
    }
}
