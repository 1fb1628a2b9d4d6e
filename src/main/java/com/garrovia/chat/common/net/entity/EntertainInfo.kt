package com.garrovia.chat.common.net.entity

/**
 * Reply of the entertainment info call: the target user's call info (price text and the video
 * card hint), read by FriendCallDialog.
 */
class EntertainInfo(val info: Info? = null) {
    class Info(val price: String? = null, val videoCardDesc: String? = null)
}
