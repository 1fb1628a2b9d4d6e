package com.garrovia.chat.common.net.entity

/**
 * One entry of PermissionSetResponse.messageChargeTypeDist. No field of it is read anywhere in the app, so it declares none.
 */
class MessageChargeTypeDist
