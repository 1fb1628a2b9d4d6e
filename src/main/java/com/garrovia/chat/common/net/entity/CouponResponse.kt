/*
 * Wraps a list of CouponBean entries and holds nothing else.
 */
package com.garrovia.chat.common.net.entity

data class CouponResponse(
        val list: List<CouponBean>
)
