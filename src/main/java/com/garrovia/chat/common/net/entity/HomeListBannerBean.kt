/*
 * Carries one nullable banner string as a HomeListBean subtype, so it can be used wherever a
 * HomeListBean is expected.
 */
package com.garrovia.chat.common.net.entity

data class HomeListBannerBean(
    val banner: String?,
) : HomeListBean()
