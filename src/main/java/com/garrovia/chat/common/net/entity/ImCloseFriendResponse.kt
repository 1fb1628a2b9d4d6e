package com.garrovia.chat.common.net.entity

/**
 * One row of the close-friend list. No field of it is read anywhere in the app, so it declares none.
 */
class ImCloseFriendResponse
