/*
 * Holds a typed, named option whose discount price and selection flag can be changed after it is
 * created.
 */
package com.garrovia.chat.common.net.entity

data class PlatFormBean(
    val type: String,
    val name: String,
    var discountPrice: String,
    var choice: Boolean
)
