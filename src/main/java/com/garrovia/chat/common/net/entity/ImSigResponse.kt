package com.garrovia.chat.common.net.entity

/**
 * sign is the IM user signature; a missing one is stored as "".
 */
data class ImSigResponse(
    val sign: String? = null
)
