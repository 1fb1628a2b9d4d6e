package com.garrovia.chat.common.net.entity

/**
 * Body of /commonWords/create. No caller builds one, so it declares no fields.
 */
class EditCommonWordsRequest
