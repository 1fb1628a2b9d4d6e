// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth.AuthUIControlClickListener),
// which no registry here serves: told of clicks on the auth page, by code with a JSON payload.
package com.mobile.auth.gatewayauth

import android.content.Context

fun interface AuthUIControlClickListener {
    fun onClick(code: String, context: Context, json: String?)
}
