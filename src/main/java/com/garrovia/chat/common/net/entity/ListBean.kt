package com.garrovia.chat.common.net.entity

/**
 * A plain list reply; open so the paged replies can extend it.
 */
open class ListBean<T>(
    var list: List<T> = emptyList()
)
