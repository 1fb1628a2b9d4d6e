/*
 * Pairs a numeric id with a display name for one selectable option.
 */
package com.garrovia.chat.common.net.entity

data class OptionBean(val id: Int, val name: String)
