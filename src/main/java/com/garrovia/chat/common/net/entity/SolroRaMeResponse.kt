package com.garrovia.chat.common.net.entity

/**
 * Holds one page of SolroRaMeBean entries, with a vip flag and a lastId that defaults to null when
 * absent.
 */
data class SolroRaMeResponse(
    val list: List<SolroRaMeBean>,
    val lastId: Int? = null,
    val vip: Boolean,
)
