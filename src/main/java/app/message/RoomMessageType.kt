/*
 * Names the string message types for room and call events; callers compare incoming type fields
 * against these constants.
 */
package app.message

object RoomMessageType {
    const val createRoomData = "CREATE_ROOM_DATA"//创建房间返回
    const val pushStreamData = "PUSH_STREAM_DATA"
    const val exitRoomData = "EXIT_ROOM_DATA"//退出语聊房返回
    const val addStreamData = "ADD_STREAM_DATA"
    const val remoteCameraStateChange = "REMOTE_CAMERA_STATE_CHANGE"

    const val callTimeoutData = "CALL_TIMEOUT_DATA"//语音通话超时消息
    const val refuseAnswerData = "REFUSE_ANSWER_DATA"//放弃接听消息
}
