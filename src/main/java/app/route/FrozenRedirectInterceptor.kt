/*
 * ARouter interceptor that stops a fixed set of pages from opening while the user is frozen.
 * process matches the postcard path against a list of page paths. For the translucent web page, it
 * instead compares the INFO_KEY extra with several H5Routes URLs and the cached withdrawal URL.
 * Matches go through checkFrozen, which reads UserManager and either shows a toast and interrupts,
 * or continues. Unmatched routes always continue, so the chain is never left without a callback.
 */
package app.route

import android.content.Context
import app.domain.R
import app.domain.H5Routes
import app.user.CommonConfigManager
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.garrovia.chat.common.util.AppToast

/**
 * 冻结状态下拦截指定页面的跳转 若拦截 必须回调  否则阻断路由
 **/
@Interceptor(name = "冻结跳转拦截器", priority = 1000)
class FrozenRedirectInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard, or a null or empty path, skips every check. The callback still fires so
        // ARouter moves on.
        val path = postcard?.path
        if (postcard == null || path.isNullOrEmpty()) {
            callback?.onContinue(postcard)
            return
        }
        // Paths are compared as exact strings, including any trailing slash. Several entries
        // repeat other constants as literals, such as reportPath and lifePublishPath, so changing
        // those constants does not update this list.
        when (path) {
            // 充值页面
            "/wallet/topup"->
                checkFrozen(postcard, callback)

            // 权限设置页
            "/permission/setting/"->
                checkFrozen(postcard, callback)

            //  兑换页面
            "/wallet/exchange"->
                checkFrozen(postcard, callback)
            
            // 隐私设置页
            "/private/setting"->
                checkFrozen(postcard, callback)

            // 常用语设置页
            "/add/commonWords" ->
                checkFrozen(postcard, callback)

            // 绑定账号
            "/mine/bindAccount"->
                checkFrozen(postcard, callback)

            // 举报页面
            "/common/report"->
                checkFrozen(postcard, callback)

            // 消息设置页
            "/messgae/setting" ->
                checkFrozen(postcard, callback)

            // 编辑个人资料
            "/user/edit"->
                checkFrozen(postcard, callback)



            // 动态发布
            "/life/publish"->
                checkFrozen(postcard, callback)

            // 动态选择
            "/life/select"->
                checkFrozen(postcard, callback)

            //拉黑页面拦截
            "/mine/black"->
                checkFrozen(postcard, callback)

            // 青少年模式拦截
            "/mine/teenagerMode"->
                checkFrozen(postcard, callback)

            "/wallet/teller" ->
                checkFrozen(postcard, callback)

            // 真人认证拦截
            "/user/realHeader"->
                checkFrozen(postcard, callback)

            // 实名认证拦截
            "/user/realName"->
                checkFrozen(postcard, callback)

            // H5
            "/common/webTranslucent" -> {
                // If INFO_KEY is absent, getString gives null. That null still equals the last
                // comparison when there is no cached config or withdrawal URL, so checkFrozen runs
                // in that case.
                val infoKey = postcard.extras.getString("INFO_KEY")
                // Example: if INFO_KEY holds the task URL, this is true and checkFrozen decides.
                // Any URL not listed sends the page on unchecked.
                val url = infoKey == H5Routes.getNewVipRechargeUrl()
                        || infoKey == H5Routes.getInviteUrl()
                        || infoKey == H5Routes.getReportRecordUrl()
                        || infoKey == H5Routes.getTaskUrl()
                        || infoKey == H5Routes.getFePermissionUrl()
                        // 提现页面
                        || infoKey == CommonConfigManager.loadCachedAppConfig()?.withdrawalWay?.url
                if(url){
                    checkFrozen(postcard, callback)
                }else{
                    callback?.onContinue(postcard)
                }
            }

            else -> callback?.onContinue(postcard)
        }

    }

    /**
     * Interrupting with an exception ends the route without opening the page. The toast tells the
     * user why.
     */
    private fun checkFrozen(postcard:Postcard?,callback: InterceptorCallback?){
        if (UserManager.instance.isFrozen()) {  // 冻结跳转限制
            AppToast.show(R.string.frozenMessage)
            callback?.onInterrupt(RuntimeException("冻结中"))
        } else{
            callback?.onContinue(postcard)
        }
    }
}
