package com.garrovia.chat.common.net.entity

/**
 * General settings: the voice-sign guide tags and the feedback contact text.
 */
data class UserConfigBean(
    val audioGuideTipOption: List<String> = emptyList(),
    val feedbackContactUs: String? = null
)
