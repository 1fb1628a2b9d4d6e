/*
 * Sets up routing and screen utilities in every process, and only in the main process also
 * initializes app components, registers a navigator for IM events and starts the chat module. The
 * nested AppNavigator answers IM callbacks by starting the chat, voice call or video call screen
 * from whatever activity ActivityStackManager reports as topmost. It passes the received bean
 * under the "INFO_KEY" extra.
 */
package com.common

import android.app.Application
import android.content.Intent
import app.chat.ChatManager
import app.domain.AppInitializer
import app.im.ImCallback
import app.user.ActivityStackManager
import app.util.ScreenUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.garrovia.chat.common.base.BaseApplication
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.garrovia.chat.common.net.entity.ImBean
import com.garrovia.chat.message.view.MessageVideoActivity
import com.garrovia.chat.message.view.MessageVoiceActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // These two steps run in every process; only the block below is limited to the main
        // process.
        initRouter()
        ScreenUtil.init(this)
        if (AppInitializer.isMainProcess()) {
            AppInitializer.initAppComponents(this)
            // Later IM requests to open chats or calls reach the screens through this navigator.
            AppInitializer.sdkListener = AppNavigator()
            // 初始化消息模块
            ChatManager.getInstance().init(this)

        }
    }

    /**
     * 初始化路由系统
     */

    private fun initRouter() {
        ARouter.init(this)
    }

    class AppNavigator : ImCallback {
        /**
         * Builds the intent against the current top activity rather than the Application, so the
         * new screen starts inside the existing task.
         */
        override fun openChat(bean: ImBean) {
            val activity = ActivityStackManager.getInstance().getTopActivity()
            val intent = Intent(activity, TUIC2CChatActivity::class.java)
            intent.putExtra("chatType", 1) // 单聊
            intent.putExtra("INFO_KEY", bean)
            activity?.startActivity(intent)
        }

        /**
         * Voice and video differ only in the target activity; both pass the same bean type under
         * INFO_KEY.
         */
        override fun openVoiceCall(beanVideo: AudioVideoCallBean) {
            val activity = ActivityStackManager.getInstance().getTopActivity()
            val intent = Intent(activity, MessageVoiceActivity::class.java)
            intent.putExtra("INFO_KEY", beanVideo)
            activity?.startActivity(intent)
        }

        override fun openVideoCall(beanVideo: AudioVideoCallBean) {
            val activity = ActivityStackManager.getInstance().getTopActivity()
            val intent = Intent(activity, MessageVideoActivity::class.java)
            intent.putExtra("INFO_KEY", beanVideo)
            activity?.startActivity(intent)
        }

    }

    fun attachApplication(application: Application?) {

    }

}
