/*
 * Pairs a tag string with a selected code that defaults to 0 and, being a var, can change after
 * construction.
 */
package com.garrovia.chat.common.net.entity

data class MsgTagBean(
    val tag: String = "",
    var selected: Int = 0
) {
    /**
     * Only the value 1 counts as selected, so 0 or any other number gives false.
     */
    fun isSelect():Boolean = selected == 1
}
