/*
 * Groups info, prices, privileges and platforms, and any of them may be null.
 */
package com.garrovia.chat.common.net.entity

data class BuyVipResponse(
    val info: InfoBean?,
    val price: List<PriceBean>?,
    val privilege: List<PrivilegeBean>?,
    val platforms: List<PlatFormBean>?
)
