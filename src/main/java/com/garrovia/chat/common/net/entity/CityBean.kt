/*
 * Holds one city as a numeric id paired with its display name.
 */
package com.garrovia.chat.common.net.entity

data class CityBean(
    val id: Int,
    val name: String
)
