/*
 * Exchange terms for a ticket: current rate, fee per lot, allowed amount range, and start and end
 * date strings.
 */
package com.garrovia.chat.common.net.entity

data class Tickets(
    val id: Int,

    /**
     * "当前汇率
     */
    val rate: Float,

    /**
     * "兑换1手费用
     */
    val exchangeRate: Float,

    /**
     * 最小金额
     */
    val minAmount: Float,

    /**
     * 最大金额
     */
    val maxAmount: Float,

    /**
     * 开始日期
     */
    val startTime: String,

    /**
     * 结束日期
     */
    val endTime: String
)
