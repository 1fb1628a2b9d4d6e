/*
 * Holds a real name and id number pair; either may be null.
 */
package com.garrovia.chat.common.net.entity

data class TrueName(
    val trueName: String? = null,
    val idNumber: String? = null
)
