package com.garrovia.chat.common.net.entity

/*
    * createroom
 */
data class CreateRoomResponse(
    val roomId: String? = "",
    val streamId: String? = "",
    val callPrice: String?,
    val videoCardPrice: String?,
    val tipList: List<String>,
    val targetNickname: String,
    val needRecharge: Boolean = false,
    val callContent: String = "",
)
