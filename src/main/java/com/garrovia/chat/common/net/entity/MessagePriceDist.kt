/*
 * Holds an integer id, a name and an integer allowChoose together as one immutable record.
 */
package com.garrovia.chat.common.net.entity

data class MessagePriceDist(val id : Int, val name : String, val allowChoose : Int)
