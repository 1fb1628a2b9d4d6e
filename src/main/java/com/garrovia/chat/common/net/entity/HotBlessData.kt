/*
 * Holds an Int hotId and status, with hotCount kept as a String.
 */
package com.garrovia.chat.common.net.entity

data class HotBlessData(
    val hotId:Int,
    val status:Int,
    val hotCount:String
)
