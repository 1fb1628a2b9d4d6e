package com.garrovia.chat.login.ui.phone

import app.util.SpUtil

/**
 * Caches the phone number of the last successful login under [key], the way PhoneLoginActivity
 * does; PhoneLoginActivity reads it back with SpUtil.getString and the same key.
 */
internal fun SpUtil.saveLoginPhone(key: String, phone: String?) = putStringAsync(key, phone)
