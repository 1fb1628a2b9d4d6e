/*
 * Holds a home dialog's title, content, button labels and left and right targets; every field has
 * a default, so an instance can be built with no arguments.
 */
package com.garrovia.chat.common.net.entity

data class HomeDialogBean(
    val show: Int = 0,
    val leftTo: String = "",
    val rightTo: String = "",
    val dismissOutside: Int = 0,
    val title: String = "",
    val content: String = "",
    val leftBtnTxt: String = "",
    val rightBtnTxt: String = ""
)
