package com.garrovia.chat.common.net.entity

/**
 * Reply of the backpack coupon check. No field of it is read anywhere in the app, so it declares none.
 */
class CheckCouponResponse
