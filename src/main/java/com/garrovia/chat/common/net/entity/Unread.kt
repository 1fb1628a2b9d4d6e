package com.garrovia.chat.common.net.entity

/**
 * The unread block of MyInfo. No field of it is read anywhere in the app, so it declares none.
 */
class Unread
