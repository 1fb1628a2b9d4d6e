package com.garrovia.chat.common.net.entity

/**
 * One user of LikeMeBean.list. No field of it is read anywhere in the app, so it declares none.
 */
class LikeMeUser
