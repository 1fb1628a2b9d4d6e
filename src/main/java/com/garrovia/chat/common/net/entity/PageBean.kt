/*
 * Adds a lastId cursor to ListBean; it stays null until set.
 */
package com.garrovia.chat.common.net.entity

open class PageBean<T> (
    var lastId: Int? = null,
): ListBean<T>() {
}
