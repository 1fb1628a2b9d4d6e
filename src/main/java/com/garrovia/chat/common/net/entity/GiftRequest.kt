package com.garrovia.chat.common.net.entity

/**
 * Body of the bag-gift send call. No caller builds one, so it declares no fields.
 */
class GiftRequest
