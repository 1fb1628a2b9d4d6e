// Stand-in for Alipay face verification (com.alipay.face.api.ZIMCallback), which no registry here
// serves: told the verification's response.
package com.alipay.face.api

fun interface ZIMCallback {
    fun response(response: ZIMResponse): Boolean
}
