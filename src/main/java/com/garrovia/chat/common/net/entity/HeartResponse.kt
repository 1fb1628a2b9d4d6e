package com.garrovia.chat.common.net.entity

/**
 * Reply of the greet call: the gift image the greeting overlay shows and how many greetings are
 * left.
 */
class HeartResponse(
    val gift: String? = null,
    val leftGreetNum: Int = -1,
)
