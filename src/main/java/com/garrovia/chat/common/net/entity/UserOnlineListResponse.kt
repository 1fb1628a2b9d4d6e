package com.garrovia.chat.common.net.entity

/**
 * Reply of /user/onlineUserStatus. No field of it is read anywhere in the app, so it declares none.
 */
class UserOnlineListResponse
