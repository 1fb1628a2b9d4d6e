/*
 * Receives the OPPO push registration result. Only response code 0 with a non-empty register id
 * makes that id the push token and stores it through PushTokenManager. Every other result is only
 * logged with its code.
 */
package app.oppo

import android.content.Context
import app.log.LogUtil
import app.push.PushTokenManager
import com.heytap.msp.push.callback.ICallBackResultService

/**
 * OPPO (HeyTap) push registration result: on success the register id becomes the push token.
 */
class OppoPushCallback : ICallBackResultService {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    override fun onRegister(responseCode: Int, registerID: String?) {
        LogUtil.i("push", "oppo register code:$responseCode")
        if (responseCode == 0 && !registerID.isNullOrEmpty()) {
            PushTokenManager.getInstance().setToken(registerID)
            PushTokenManager.getInstance().uploadToken()
        }
    }
}
