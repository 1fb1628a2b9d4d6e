/*
 * Plain location snapshot of coordinates, a time value, two area names and an optional Address.
 */
package com.garrovia.chat.common.net.entity

import android.location.Address

data class SysLocationBean(
    val latitude: Double,
    val longitude: Double,
    val time: Long,
    val mAdminArea: String,
    val mLocality: String,
    var address: Address? = null
)
