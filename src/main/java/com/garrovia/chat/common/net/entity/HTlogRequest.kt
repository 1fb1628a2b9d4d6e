package com.garrovia.chat.common.net.entity

/**
 * Body of /app/log. No caller builds one, so it declares no fields.
 */
class HTlogRequest
