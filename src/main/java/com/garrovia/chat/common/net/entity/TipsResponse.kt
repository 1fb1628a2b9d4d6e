/*
 * Wraps the single paper tape the reply carries; paperTapeInfo may be absent.
 */
package com.garrovia.chat.common.net.entity

data class TipsResponse(
    val paperTapeInfo: TipsBean? = null
)
