package com.garrovia.chat.common.net.entity

/**
 * Body of /commonWords/delete: the id of the common word to delete.
 */
class DeleteCommonWordRequest(val id: Int)
