/*
 * Checks used to filter IM conversations: online status from a map keyed by user ID, validity, and
 * system accounts.
 */
package app.ui

import com.garrovia.chat.common.net.entity.UserOnlineBean
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * 是否是在线用户
 */
fun V2TIMConversation.isOnlineUser(map: MutableMap<String, UserOnlineBean>): Boolean {
    return if (map.contains(userID)) {
        // Any isOnline() value other than 0 counts as online.
        map[userID]?.isOnline() != 0
    } else {
        false
    }
}

/**
 * 是否是有效会话
 */
fun V2TIMConversation.isValidConversation(): Boolean {
    return !userID.isNullOrBlank() && lastMessage != null
}

/**
 * 不是系统通知
 */
fun V2TIMConversation.isNotSystemConversation(): Boolean {
    // These three fixed user IDs are treated as system conversations.
    return userID != "1001" && userID != "1003" && userID != "1800"
}
