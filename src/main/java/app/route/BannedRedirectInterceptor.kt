/*
 * ARouter interceptor that checks one case: the translucent web page opened with an INFO_KEY extra
 * equal to the permission URL from H5Routes. For a suspended user, that case shows a toast and
 * interrupts the route. Every other navigation continues unchanged.
 */
package app.route

import android.content.Context
import app.domain.R
import app.domain.H5Routes
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.garrovia.chat.common.util.AppToast

@Interceptor(name = "禁言跳转拦截器", priority = 999)
class BannedRedirectInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    /**
     * Every branch makes exactly one callback call. A null postcard is passed on as null, so the
     * interceptor chain still moves forward.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when {
            postcard == null -> {
                callback?.onContinue(null)
            }

            postcard.path == "/common/webTranslucent" && postcard.extras.getString("INFO_KEY") == H5Routes.getFePermissionUrl() -> {
                checkBanned(postcard, callback)
            }

            else -> callback?.onContinue(postcard)
        }
    }

    private fun checkBanned(postcard:Postcard?,callback: InterceptorCallback?){
        if (UserManager.instance.isSuspended) {  // 禁言跳转限制
            AppToast.show(R.string.bannedMessage)
            callback?.onInterrupt(RuntimeException("禁言中"))
        } else{
            callback?.onContinue(postcard)
        }
    }
}
