package app.chat

import android.app.Application
import app.user.ImNotifier
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * The message module: once initialised, every new IM message goes to ImNotifier, which decides
 * whether to show a notification or an in-app banner.
 */
class ChatManager private constructor() {

    private var initialized = false

    fun init(application: Application) {
        if (initialized) return
        initialized = true
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                ImNotifier.showNotification(msg)
            }
        })
    }

    companion object {
        private val sharedInstance by lazy { ChatManager() }

        fun getInstance(): ChatManager = sharedInstance
    }
}
