/*
 * Pairs a target id with an intimacy icon string, compared by value.
 */
package com.garrovia.chat.common.net.entity

data class IMQinMiUpdateBean(var targetId: String, var intimacyIcon: String)
