/*
 * Blocks ARouter navigation to the real-header page for users who have not passed real-name
 * verification, and shows a prompt dialog instead. Every other route continues unchanged, and so
 * does that route for verified users.
 */
package app.route

import android.content.Context
import app.user.ActivityStackManager
import app.user.AppDialogs
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Interceptor(name = "真人认证拦截器",priority = 1001)
class RealNameInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    /**
     * 拦截逻辑
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // 未实名认证时进入该页面：阻止跳转，显示对话框
        if (postcard?.path == RoutePaths.realHeaderPath && !UserManager.getInstance().isRealNameVerified()) {
            // The dialog is launched in MainScope, so it shows on the main thread whichever thread
            // runs process, and only when a current activity exists. The interrupt below does not
            // wait for it.
            MainScope().launch {
                if (ActivityStackManager.getInstance().getCurrentActivity() != null) {
                    AppDialogs.showCompletedVerifyDialog(
                        ActivityStackManager.getInstance().getCurrentActivity()!!,
                        "需先进行实名认证"
                    ) {}
                }
            }
            // 中断路由 → 不跳转页面
            callback?.onInterrupt(RuntimeException("需先进行实名认证"))
            return
        }
        callback?.onContinue(postcard)
    }
}
