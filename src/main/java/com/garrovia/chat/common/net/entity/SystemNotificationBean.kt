/*
 * Moshi-serialized holder of notification text, router and text color, each with a default value.
 */
package com.garrovia.chat.common.net.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SystemNotificationBean {
    var text: String? = ""
    var router: String? = ""
    var textColor: String = ""
}
