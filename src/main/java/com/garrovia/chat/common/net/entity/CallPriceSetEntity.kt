/*
 * Holds integer prices that default to zero, plus two required tip strings that can be reassigned.
 */
package com.garrovia.chat.common.net.entity

data class CallPriceSetEntity(
    val curCallPrice: Int = 0,
    val minPrice: Int = 0,
    val maxPrice: Int = 0,
    val suggestionPrice: Int = 0,
    val unitPrice: Int = 0,
    var changePriceTips: String,
    var changeSameTypePriceTips: String
)
