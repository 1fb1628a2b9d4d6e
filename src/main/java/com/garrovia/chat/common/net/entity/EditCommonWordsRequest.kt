package com.garrovia.chat.common.net.entity

/**
 * Body of /commonWords/create: the phrase, with the id of the word it replaces when editing (null
 * adds a new one).
 */
data class EditCommonWordsRequest(val id: Int? = null, val text: String)
