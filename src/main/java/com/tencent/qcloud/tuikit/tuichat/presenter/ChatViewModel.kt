/*
 * Backs a chat screen: it fetches the partner's chat info and online status into LiveData, sends
 * common words, and starts calls requested on the event bus. getChatInfo must run first because it
 * sets chatUid, and call events are ignored until then. The observer is registered forever in init
 * and removed in onCleared, so it lasts as long as the model.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.user.ActivityStackManager
import app.user.CallManager
import app.topup.ImChatRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.TTCallSourceType
import com.garrovia.chat.common.net.entity.UserOnlineListResponse

class ChatViewModel: BaseViewModel() {

    val netChatInfo = MutableLiveData<ImChatResponse>()
    val userOnlineList = MutableLiveData<UserOnlineListResponse>()
    private val repo by lazy {
        ImChatRepository()
    }
    /** The open chat's partner, whose chat info this model loads. */
    private var chatUid = ""

    /**
     * A chat's call link (START_CALL_ACTION: true video, false voice) calls the chat's partner, as
     * the profile's call button does.
     */
    private val callAction = Observer<Boolean> { isVideo ->
        if (chatUid.isEmpty()) return@Observer
        // Nickname and avatar come from the latest loaded chat info, and both are null if that
        // load has not finished yet.
        CallManager.getInstance().startCall(ActivityStackManager.getInstance().getCurrentActivity(), isVideo, chatUid,
            netChatInfo.value?.nickname, netChatInfo.value?.avatar, TTCallSourceType.messageView, callContent = "")
    }

    init {
        LiveEventBus.get<Boolean>("START_CALL_ACTION").observeForever(callAction)
    }

    override fun onCleared() {
        LiveEventBus.get<Boolean>("START_CALL_ACTION").removeObserver(callAction)
        super.onCleared()
    }

    fun getChatInfo(uid: String) {
        chatUid = uid
        launch({
            repo.getChatInfo(uid)
        }, {
            netChatInfo.value = it.data
        })
    }
    fun getUserStatus(userIdList: List<String>) {
        launch({
            repo.getUserStatus(userIdList)
        },{
            userOnlineList.value = it.data
        })
    }

    /**
     * The result is ignored, so nothing is published for this request.
     */
    fun sendCommonWords(uid: String, wordId: String) {
        launch({
            repo.sendCommonWords(uid, wordId)
        },{

        })
    }
}
