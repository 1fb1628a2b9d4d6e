/*
 * Holds the API, socket and H5 base URLs as var fields, so they can be reassigned.
 */
package com.garrovia.chat.common.net.entity

data class HttpDomainBean(
    var apiUrl: String = "",
    var socketUrl: String = "",
    var h5Url: String = ""
)
