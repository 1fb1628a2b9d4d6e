package com.garrovia.chat.common.net.entity

/**
 * Body of /user/editForNewUser. No caller builds one, so it declares no fields.
 */
class EditForNewUserRequest
