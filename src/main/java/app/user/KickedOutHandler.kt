package app.user

import com.garrovia.chat.common.util.AppToast
import org.json.JSONObject

/**
 * Socket push 1008: this account was kicked out by the server. The push's message, if any, is
 * shown, then the session ends and the login cover opens.
 */
object KickedOutHandler {

    fun handle(data: String) {
        val msg = runCatching { JSONObject(data).optString("msg") }.getOrNull()
        if (!msg.isNullOrEmpty()) AppToast.show(msg)
        LoginManager.logout()
    }
}
