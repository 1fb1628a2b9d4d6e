/*
 * Holds coupon display fields. convertDate parses expireTime into milliseconds, and isExpired
 * compares that value with the current time.
 */
package com.garrovia.chat.common.net.entity

import util.DateUtils

data class CouponBean(
        val diamondText: String?,
        val expireTime: String?,
        var expire: Long?,
        val explain: String?,
        val icon: String?,
        val id: Int?,
        val tip: String?,
        val title: String?,
        val useCondition: String?
) {


    fun convertDate() {
        expire = DateUtils.parseDateToMillis(expireTime ?: "")
    }

    fun isExpired(): Boolean {
        // A null expire counts as 0 and so reads as expired, as does anything under one second
        // left.
        return ((expire ?: 0L) - System.currentTimeMillis() < 1000L)
    }
}
