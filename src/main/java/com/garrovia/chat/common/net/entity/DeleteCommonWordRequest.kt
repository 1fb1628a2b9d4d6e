package com.garrovia.chat.common.net.entity

/**
 * Body of /commonWords/delete. No caller builds one, so it declares no fields.
 */
class DeleteCommonWordRequest
