package com.garrovia.chat.common.net.entity

/**
 * A list item grouped under an index letter (A-Z, else "#") taken from its target text.
 */
abstract class BaseIndexPinyinBean {

    /** The text the index letter comes from. */
    abstract fun getTarget(): String

    val indexTag: String
        get() {
            val target: String? = getTarget()
            val first = target?.firstOrNull()?.uppercaseChar()
            return if (first != null && first in 'A'..'Z') first.toString() else "#"
        }
}
