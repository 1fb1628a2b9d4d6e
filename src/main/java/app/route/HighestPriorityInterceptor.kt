/*
 * ARouter interceptor that never blocks a route. A guest or host may be on a video or audio chat
 * screen and navigate to a page other than those two chat pages or the login cover. In that case
 * it posts true on the VGA_TO_OTHER_PAGE_EVENT bus event before continuing.
 */
package app.route

import android.content.Context
import app.user.ActivityStackManager
import app.user.UserManager
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 优先级1-拦截器
 **/
@Interceptor(name = "最高优先级拦截器", priority = 1)
class HighestPriorityInterceptor : IInterceptor {

    override fun init(context: Context?) {
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        if ((UserManager.instance.isGuest() || UserManager.instance.isHost()) && (ActivityStackManager.instance.isVideoChatActivity || ActivityStackManager.instance.isAudioChatActivity)) { // 如果是VGA聊天页面
            if (postcard?.path != MessageRoutes.videoChatPath && postcard?.path != MessageRoutes.audioChatPath ) {//如果跳转的不是VGA聊天页面
                if (postcard?.path != LoginRoutes.loginCoverPath) {//不是封面页面
                    LiveEventBus.get<Boolean>("VGA_TO_OTHER_PAGE_EVENT").post(true)
                }
            }
        }
        // Continuing unconditionally keeps every route moving, whether or not the event was
        // posted.
        callback?.onContinue(postcard)
    }
}
