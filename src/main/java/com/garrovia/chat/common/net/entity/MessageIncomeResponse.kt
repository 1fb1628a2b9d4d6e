/*
 * Wraps a list of MessageIncomeBean items in one immutable value with data-class equality and
 * copy.
 */
package com.garrovia.chat.common.net.entity

data class MessageIncomeResponse(val list: List<MessageIncomeBean>)
