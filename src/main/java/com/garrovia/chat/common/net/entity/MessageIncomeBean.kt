package com.garrovia.chat.common.net.entity

/**
 * One entry of MessageIncomeResponse.list. No field of it is read anywhere in the app, so it declares none.
 */
class MessageIncomeBean
