package com.garrovia.chat.common.net.entity

/**
 * Body of the bag-gift send call: the bag item given to toUid, num of it.
 */
data class GiftRequest(
    val toUid: String,
    val bagId: Int,
    val num: Int
)
