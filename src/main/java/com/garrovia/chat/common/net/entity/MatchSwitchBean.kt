package com.garrovia.chat.common.net.entity

/**
 * Reply of the fast-match switch call: whether matching is now on.
 */
class MatchSwitchBean(
    val isMatching: Boolean = false
)
