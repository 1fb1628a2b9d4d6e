/*
 * User record with a fixed uid and mutable display fields; isPicked defaults to true.
 */
package com.garrovia.chat.common.net.entity

data class UserBean(
    val uid: String = "",
    var nickname: String = "nickname",
    var avatar: String = "",
    var frame: String = "",
    var isPicked: Boolean = true
)
