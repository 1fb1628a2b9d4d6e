package com.garrovia.chat.common.net.entity

/**
 * type 5 is a voice sign; info then holds the uploaded audio address.
 */
data class EditInfoBean(
    val type: Int = 0,
    var info: String? = null,
    var audioLength: Int = 0,
    var audioLocalPath: String? = null
)
