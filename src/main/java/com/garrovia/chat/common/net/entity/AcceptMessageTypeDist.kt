package com.garrovia.chat.common.net.entity

/**
 * One entry of PermissionSetResponse.acceptMessageTypeDist. No field of it is read anywhere in the app, so it declares none.
 */
class AcceptMessageTypeDist
