package app.user

import android.content.Context
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * Runs the one-click login pre-check through the Aliyun one-click SDK: whether this device and
 * network can use one-click login. onFinished runs once the SDK has answered, available or not.
 */
class PhoneLoginHelper {

    fun startLoginCheck(context: Context, onFinished: () -> Unit) {
        lateinit var helper: PhoneNumberAuthHelper
        helper = PhoneNumberAuthHelper.getInstance(context, object : TokenResultListener {
            override fun onTokenSuccess(json: String?) {
                helper.setAuthListener(null)
                onFinished()
            }

            override fun onTokenFailed(json: String) {
                helper.setAuthListener(null)
                onFinished()
            }
        })
        helper.setAuthSDKInfo("YOUR_ALI_AUTH_SDK_SECRET")
        helper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    companion object {
        /** Set for test accounts: the one-click SDK's own failure message is then shown once. */
        @JvmField
        var whiteGroup = false
    }
}
