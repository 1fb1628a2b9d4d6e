// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.TokenResultListener), which no
// registry here serves: told the token result as JSON.
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(json: String?)
    fun onTokenFailed(json: String)
}
