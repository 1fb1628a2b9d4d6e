/*
 * Builds a map that always holds type, and holds phone or yidun_token only when they are non-null.
 */
package com.garrovia.chat.common.net.entity

class PhoneCodeRequest(
    val type: Int,
    val phone: String? = null,
    yidun_token: String? = null
) : HashMap<String, Any>() {
    init {
        put("type", type)
        phone?.let { put("phone", it) }
        yidun_token?.let { put("yidun_token", it) }
    }
}
