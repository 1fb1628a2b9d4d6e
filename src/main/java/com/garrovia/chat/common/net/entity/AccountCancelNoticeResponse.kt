package com.garrovia.chat.common.net.entity

/**
 * Reply of the account-cancel calls: the notice shown before cancelling (title, content) and the
 * account's cancel state.
 */
class AccountCancelNoticeResponse(
    val title: String? = null,
    val content: String? = null,
    val state: Int = 0,
)
