package com.garrovia.chat.common.net.entity

/**
 * Reply of /user/reportPoi. No field of it is read anywhere in the app, so it declares none.
 */
class LocationBean
