package app.chat

import android.app.Application
import app.user.ImNotifier
import app.user.UserInfoViewModel
import com.garrovia.chat.common.net.entity.AudioVideoCallBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMManager
import home.vm.RecentContactViewModel

/**
 * The message module: once initialised, every new IM message goes to the recent-contacts model's
 * listener, which hands it to ImNotifier (notification or in-app banner) and posts its events;
 * its conversation listener keeps the conversation lists; a call notice's link opens the call page.
 */
class ChatManager private constructor() {

    private var initialized = false

    /** The recent-contacts model; the message tab shows its conversation list. */
    val recentContacts = RecentContactViewModel()

    fun init(application: Application) {
        if (initialized) return
        initialized = true
        // The recent-contacts model's listener shows the notice and posts the call, gift and
        // punishment events the call pages observe.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(recentContacts.AdvancedMsgListener())
        // Its conversation listener keeps UserManager's conversation lists; the first list loads after IM login.
        V2TIMManager.getConversationManager().addConversationListener(recentContacts.ConversationListener())
        LiveEventBus.get<Boolean>("IM_LOGIN_SUCCESS").observeForever { recentContacts.loadConversationList() }
        // A call notice's link opens the chat, then asks the server for a call waiting for this
        // user; one found opens its call page (type 2 as the callee's page) to answer or refuse.
        val userInfo = UserInfoViewModel()
        LiveEventBus.get<Boolean>("CHECK_HAS_CALL").observeForever { userInfo.checkHasCall() }
        userInfo.checkHasCallState.observeForever { call ->
            if (call?.hasCall != 1) return@observeForever
            val bean = AudioVideoCallBean(2, call.targetUid, call.roomId, call.avatar, call.nickname, callContent = "")
            if (call.type == 2) ImNotifier.startVideoCall(bean) else ImNotifier.startAudioCall(bean)
        }
    }

    companion object {
        private val sharedInstance by lazy { ChatManager() }

        fun getInstance(): ChatManager = sharedInstance
    }
}
