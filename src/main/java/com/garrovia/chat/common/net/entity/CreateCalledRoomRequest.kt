/*
 * Holds the fields for creating a room, and only pageSource can be reassigned.
 */
package com.garrovia.chat.common.net.entity

data class CreateCalledRoomRequest(
        val type: String,
        val targetUid: String,
        val roomId: String?,
        var pageSource: String?
)
