/*
 * Carries one offline message: sender details, content, router, send time and a redirect action
 * code, all with defaults so an empty instance can be built.
 */
package com.garrovia.chat.common.net.entity

data class OfflineMessageBean(

    var version : Int = 1,
    var chatType : Int? = 1,
    /**
     * 1:chat
     * 2:call
     */
    var action : Int = REDIRECT_ACTION_CHAT,
    var sender : String? = "",
    var nickname : String? = "",
    var faceUrl : String? = "",
    var content : String? = "",
    var router : String? = "",
    var sendTime : Long? = 0L

){
    /**
     * Values the action field can take; action defaults to the chat code.
     */
    companion object {
        const val REDIRECT_ACTION_CHAT = 1
        const val REDIRECT_ACTION_CALL = 2
    }
}
