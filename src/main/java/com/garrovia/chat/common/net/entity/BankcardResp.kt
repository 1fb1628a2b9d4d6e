package com.garrovia.chat.common.net.entity

/**
 * Reply of the bank-card withdraw check. No field of it is read anywhere in the app, so it declares none.
 */
class BankcardResp
