/*
 * Holds one home menu entry: an Int type, an icon, and two texts.
 */
package com.garrovia.chat.common.net.entity

data class HomeMenuBean(
    val type: Int,
    val icon: String,
    val title: String,
    val subtitle: String,
)
