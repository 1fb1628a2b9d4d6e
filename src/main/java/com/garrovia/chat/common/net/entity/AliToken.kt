package com.garrovia.chat.common.net.entity

/**
 * token is the encrypted STS payload for OSS uploads.
 */
data class AliToken(
    val token: String = ""
)
