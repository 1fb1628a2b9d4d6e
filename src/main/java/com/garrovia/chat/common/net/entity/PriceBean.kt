package com.garrovia.chat.common.net.entity

/**
 * One price of BuyVipResponse. No field of it is read anywhere in the app, so it declares none.
 */
class PriceBean
