package com.garrovia.chat.common.manager.zego

/**
 * Raw bytes kept as an array rather than a string.
 */
object FaceunityKey {
    // Authentication package issued by Faceunity for this app
    val auth = byteArrayOf(
        0x00
    )

}
