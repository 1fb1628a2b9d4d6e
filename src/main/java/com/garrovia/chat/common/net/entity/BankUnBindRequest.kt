package com.garrovia.chat.common.net.entity

/**
 * Body of /user/bankCardUnbind. No caller builds one, so it declares no fields.
 */
class BankUnBindRequest
