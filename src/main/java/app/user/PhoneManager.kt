/*
 * Gates phone-dependent actions on whether the current user has a bound phone, and sends
 * verification codes. requireBindPhone either runs the given action or shows a dialog that leads
 * to the phone verification route; checkRealName and checkAndSendCode are built on it. sendCode
 * uses the sendingCode flag to drop repeated requests while one is in flight, and on success opens
 * the code entry route with the countdown from the response. One shared instance comes from a lazy
 * value in the companion object.
 */
package app.user

import android.content.Context
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.base.BaseDialog
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.CodeResponse
import com.garrovia.chat.common.util.AppToast
import common.R
import kotlinx.coroutines.CoroutineScope
import app.route.Router
import app.ui.RequestLauncher

class PhoneManager {
    val api: PhoneApi by lazy {
        PhoneApi()
    }
    /**
     * Set before a request starts and cleared when the request completes.
     */
    private var sendingCode = false

    fun isSending(): Boolean = sendingCode

    fun setSending(sending: Boolean) {
        sendingCode = sending
    }


    /**
     * 已绑定手机号时执行操作，否则弹出绑定手机号提示
     * @param context 上下文
     * @param siteId 跳转页面标识
     * @param doAction 已绑定手机号时执行的操作
     */
    fun requireBindPhone(
        context: Context,
        siteId: Int,
        doAction: () -> Unit
    ) {
        // When the user already has a phone, the action runs at once and no dialog is shown.
        if (UserManager.getInstance().hasPhone) {
            doAction.invoke()
            return
        }

        val content = context.getString(R.string.bind_phone_content)
        val button = context.getString(R.string.bind_phone_button)
        // On confirm, the siteId given by the caller is passed along with the verification route.
        BaseDialog.showDialog(
            context = context,
            contentTxt =  content,
            confirmTxt = button,
            onConfirm = {
                Router.navigateWithSiteId(
                    "/login/phoneVerify",
                    siteId
                )
            }
        )
    }

    /**
     * 发送验证码
     */
    fun sendCode(
        scope: CoroutineScope,
        siteId: Int,
        codeType: Int
    ) {
        // A second call while a request is pending returns without sending anything.
        if (sendingCode) return

        sendingCode = true

        RequestLauncher.launch(scope,
            block = {
                try {
                    // Sends to the stored phone number, or to an empty string when no user info is
                    // loaded.
                    api.sendCode(
                        codeType = codeType,
                        phone = UserManager.getInstance().userInfo?.phone ?: ""
                    )
                } finally {
                    // Clearing the flag in finally resets it even when the request throws, so a
                    // failed send does not block later attempts.
                    sendingCode = false
                }
            },
            onSuccess = {bean: ApiResponse<CodeResponse> ->
                sendingCode = false

                AppToast.show(BaseApplication.instance.getString(R.string.code_sent_success))

                Router.navigateWithStringInfo(
                    "/login/phoneCode",
                    UserManager.getInstance().userInfo?.phone ?: ""
                ) { postcard ->
                    postcard.withInt("SITE_KEY", siteId)
                    // A missing data object or countDown passes 0.
                    postcard.withInt("COUNT_DOWN_KEY", bean.data?.countDown ?: 0)
                }
            }
        )
    }

    fun checkRealName(context: Context) {
        requireBindPhone(context, 14){
            // Runs only after the phone check passes; verified users go to the completion page and
            // all others go to real-name entry.
            if (UserManager.getInstance().isRealNameVerified){
                Router.navigate("/mine/completeCertification")
            }else{
                Router.navigate("/user/realName")
            }
        }
    }

    fun checkAndSendCode(context: Context, scope: CoroutineScope) {
        requireBindPhone(context, 3) {
            sendCode(scope, 8, 3)
        }
    }

    companion object {
        /**
         * kotlin.lazy defaults to synchronized initialization, so concurrent first calls still
         * create only one instance.
         */
        private val instanceLazy = kotlin.lazy {
            PhoneManager()
        }

        fun getInstance(): PhoneManager = instanceLazy.value

        fun getInstanceLazy(): PhoneManager = getInstance()

        /**
         * JvmName keeps this getter, which would compile to getInstance, from clashing with the
         * getInstance function above.
         */
        @get:JvmName("instanceValue")
        val instance: PhoneManager get() = getInstance()
    }
}
