package com.garrovia.chat.common.net.entity

/**
 * Reply of the fast-match switch call. No field of it is read anywhere in the app, so it declares none.
 */
class MatchSwitchBean
