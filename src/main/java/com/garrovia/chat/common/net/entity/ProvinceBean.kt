package com.garrovia.chat.common.net.entity

/**
 * A province and its cities; cites is spelled as in the JSON.
 */
data class ProvinceBean(
    val id: Int = 0,
    val name: String = "",
    val cites: List<CityBean> = emptyList()
)
