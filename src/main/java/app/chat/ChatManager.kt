package app.chat

import android.app.Application
import com.tencent.imsdk.v2.V2TIMManager
import home.vm.RecentContactViewModel

/**
 * The message module: once initialised, every new IM message goes to the recent-contacts model's
 * listener, which hands it to ImNotifier (notification or in-app banner) and posts its events.
 */
class ChatManager private constructor() {

    private var initialized = false

    fun init(application: Application) {
        if (initialized) return
        initialized = true
        // The recent-contacts model's listener shows the notice and posts the call, gift and
        // punishment events the call pages observe.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(RecentContactViewModel().AdvancedMsgListener())
    }

    companion object {
        private val sharedInstance by lazy { ChatManager() }

        fun getInstance(): ChatManager = sharedInstance
    }
}
