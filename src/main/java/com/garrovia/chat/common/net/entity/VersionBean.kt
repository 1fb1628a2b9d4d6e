package com.garrovia.chat.common.net.entity

/**
 * A blank version means there is no update.
 */
data class VersionBean(
    val version: String? = null,
    val isUpdate: Boolean = false,
    val isForce: Boolean = false
)
