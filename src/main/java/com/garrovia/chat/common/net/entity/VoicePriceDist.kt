package com.garrovia.chat.common.net.entity

/**
 * One entry of the voice and video price lists in PermissionSetResponse. No field of it is read anywhere in the app, so it declares none.
 */
class VoicePriceDist
