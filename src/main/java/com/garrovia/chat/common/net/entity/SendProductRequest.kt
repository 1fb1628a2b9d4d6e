package com.garrovia.chat.common.net.entity

//座驾Id
data class SendProductRequest(val id: String, val toUserId: String, val num: String)
