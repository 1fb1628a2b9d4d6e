package com.garrovia.chat.common.net.entity

/**
 * A plain list reply; open so the paged replies can extend it.
 */
open class ListBean<T>(
    val list: List<T> = emptyList()
)
