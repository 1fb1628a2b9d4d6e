/*
 * Named tag with an integer type, plus companion constants for video and voice.
 */
package com.garrovia.chat.common.net.entity

data class TagBean(
    val name: String,
    val type: Int
){
    companion object{
        const val VIDEO_TYPE = 1
        const val VOICE_TYPE = 2
    }
}
