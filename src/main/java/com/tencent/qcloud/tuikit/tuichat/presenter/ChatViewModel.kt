package com.tencent.qcloud.tuikit.tuichat.presenter

import androidx.lifecycle.MutableLiveData
import app.topup.ImChatRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.UserOnlineListResponse

class ChatViewModel: BaseViewModel() {

    val netChatInfo = MutableLiveData<ImChatResponse>()
    val userOnlineList = MutableLiveData<UserOnlineListResponse>()
    /**
     * Created on first request, not when the view model is built.
     */
    private val repo by lazy {
        ImChatRepository()
    }
    fun getChatInfo(uid: String) {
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
     * The reply is ignored, so callers get no signal whether the word was sent.
     */
    fun sendCommonWords(uid: String, wordId: String) {
        launch({
            repo.sendCommonWords(uid, wordId)
        },{

        })
    }
}
