package com.garrovia.chat.common.net.entity

/**
 * Reads the map the Alipay auth call returns. resultStatus is its "resultStatus" entry, such as
 * "9000". The "result" entry holds key=value pairs joined by "&", and authCode is the auth_code
 * value there, or "" when absent. With removeBrackets, quotes and braces around a value are
 * dropped.
 */
class AlipayAuthResult(rawResult: Map<String, String>?, removeBrackets: Boolean) {
    val resultStatus: String?
    val authCode: String

    init {
        val strip: (String) -> String = { if (removeBrackets) it.trim('"', '{', '}') else it }
        resultStatus = rawResult?.get("resultStatus")?.let(strip)
        var code = ""
        rawResult?.get("result")?.split("&")?.forEach { pair ->
            if (pair.substringBefore("=") == "auth_code") {
                code = strip(pair.substringAfter("=", ""))
            }
        }
        authCode = code
    }
}
