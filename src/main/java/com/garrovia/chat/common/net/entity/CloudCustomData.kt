/*
 * Custom payload for a message, where client defaults to 1 and both token fields start null but
 * remain mutable.
 */
package com.garrovia.chat.common.net.entity

import kotlinx.coroutines.CoroutineScope
import app.util.WatchManUtil

data class CloudCustomData(
    val client: Int = 1,  //默认 1
    val osv: String,
    val isInnerChatDailyExpression: Int,//是否关闭每日一聊 (  0有  1没有 )
    val clientId: String,
    val senderDecoration: SendDecoration,
    var yidun_token: String? = null,
    var degreeIcon: String = "",
    var token: String? = null
) {

    /**
     * Hands this same instance to WatchManUtil with the given scope, so it must be called from a
     * coroutine.
     */
    suspend fun setYidunToken(scope: CoroutineScope) {
        WatchManUtil.setImYidunToken(scope, this)
    }
}
