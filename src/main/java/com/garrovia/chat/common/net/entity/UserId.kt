package com.garrovia.chat.common.net.entity

/**
 * Body of the flop-user call. No caller builds one, so it declares no fields.
 */
class UserId
