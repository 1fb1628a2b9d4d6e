package com.garrovia.chat.common.net.entity

/**
 * Click payload of the Ali login page's agreement box.
 */
data class AliUiClickBean(
    val isChecked: Boolean = false
)
