package com.garrovia.chat.common.manager.zego

import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import org.json.JSONObject

/**
 * Room and stream events that ZegoRtcManager passes on from the Zego engine's event handler.
 * Every event has an empty default, so a listener implements only the ones it acts on.
 */
interface TTZegoEventListener {
    /** The room is reconnecting after an error. */
    fun onRoomConnecting(errorCode: Int) {}

    fun onRoomLoginSuccess() {}

    fun onRoomDisconnected(errorCode: Int) {}

    fun onLoginRoomFailed(errorCode: Int) {}

    fun onPublishFailed(errorCode: Int) {}

    fun onRoomStreamUpdate(
        roomId: String?,
        updateType: ZegoUpdateType?,
        streams: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {}

    fun onNetworkQuality(
        userID: String?,
        upstreamQuality: ZegoStreamQualityLevel?,
        downstreamQuality: ZegoStreamQualityLevel?
    ) {}

    fun onRemoteCameraStateUpdate(streamId: String?, state: ZegoRemoteDeviceState?) {}
}
