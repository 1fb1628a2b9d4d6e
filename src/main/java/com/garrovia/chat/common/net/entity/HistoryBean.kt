package com.garrovia.chat.common.net.entity

//历史
data class HistoryBean(
    val tagName: String = "",
    val provinceCode: Int = 0,
    val provinceName: String = "",
    val cityCode: Int = 0,
    val cityName: String = ""
)
