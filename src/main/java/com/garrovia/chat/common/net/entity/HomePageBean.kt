/*
 * Extends PageBean's paged result with one banner string and a banner list.
 */
package com.garrovia.chat.common.net.entity

data class HomePageBean<T: Any>(
    val banner: String?,
    var bannerList: List<BannerBean> = emptyList(),
): PageBean<T>()
