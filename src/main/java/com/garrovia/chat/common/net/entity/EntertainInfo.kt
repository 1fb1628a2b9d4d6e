package com.garrovia.chat.common.net.entity

/**
 * Reply of the entertainment info call. No field of it is read anywhere in the app, so it declares none.
 */
class EntertainInfo
