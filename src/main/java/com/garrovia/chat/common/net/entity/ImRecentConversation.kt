package com.garrovia.chat.common.net.entity

/**
 * One row of the conversation list. The custom beans are cleared before pinned rows are stored.
 */
class ImRecentConversation {
    var userId: String = ""
    var showName: String? = ""
    var faceUrl: String? = ""
    var timestamp: Long = 0
    var unreadCount = 0
    var customBean: CustomBean? = null
    var cloudCustomBean: CloudCustomBean? = null
}
