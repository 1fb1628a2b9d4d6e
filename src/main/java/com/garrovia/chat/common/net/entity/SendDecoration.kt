/*
 * Pairs two optional strings, rightBubble and avatarFrame, either of which may be null.
 */
package com.garrovia.chat.common.net.entity

data class SendDecoration(val rightBubble: String?, val avatarFrame: String?)
