package com.garrovia.chat.common.net.entity

/**
 * Body of /user/bankCardUnbind: the id of the bound card to remove.
 */
data class BankUnBindRequest(
    val bindId: Int? = null
)
