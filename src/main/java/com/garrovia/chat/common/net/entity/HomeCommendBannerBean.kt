/*
 * Describes a home list entry that carries a list of banners.
 */
package com.garrovia.chat.common.net.entity

data class HomeCommendBannerBean(
    val banner: List<BannerBean>
) : HomeListBean()
