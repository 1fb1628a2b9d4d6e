/*
 * Describes one hot city by name and Int id, plus an Int isLocal.
 */
package com.garrovia.chat.common.net.entity

data class HotCityBean(
    val city: String,
    val cityId: Int,
    val isLocal: Int,
)
