// Stand-in for the Zego Express SDK (im.zego.zegoexpress), a native RTC engine that no Maven registry here serves and that cannot run on the JVM.
package im.zego.zegoexpress.callback

import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import org.json.JSONObject

abstract class IZegoEventHandler {
    open fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {}

    open fun onPublisherStateUpdate(streamID: String?, state: ZegoPublisherState?, errorCode: Int, extendedData: JSONObject?) {}

    open fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
    }

    open fun onNetworkQuality(
        userID: String?,
        upstreamQuality: ZegoStreamQualityLevel?,
        downstreamQuality: ZegoStreamQualityLevel?
    ) {
    }

    open fun onRemoteCameraStateUpdate(streamID: String?, state: ZegoRemoteDeviceState?) {}
}
