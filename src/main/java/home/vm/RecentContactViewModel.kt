/*
 * Keeps the recent-conversation list in step with the IM SDK and sends incoming custom messages to
 * app-wide LiveEventBus channels. loadConversationList fetches one page of conversations and
 * replaces every row. ConversationListener callbacks merge only the changed rows into the existing
 * ones. Both paths go through updateConversations, which writes the rows to UserManager,
 * recomputes the total unread count and hands the list to sendDataCoroutine. That function
 * publishes the list on refreshList for a replace or on updateList for a merge. The full replace
 * sets the baseline count that later merges compare against to detect new conversations.
 */
package home.vm

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.MessageInfoConverter
import app.topup.ImChatRepository as RecentContactRepository
import app.log.AnalyticsTracker
import app.log.EventTracker
import app.log.EventType
import app.ui.isNotSystemConversation
import app.ui.isOnlineUser
import app.ui.isValidConversation
import app.user.BigGiftManager
import app.user.ImNotifier
import app.user.UserManager
import app.util.JsonMapper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.UserOnlineBean
import com.garrovia.chat.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Its listeners launch work in viewModelScope, so messages that arrive after the ViewModel is
 * cleared are still logged, but their coroutines no longer run.
 */
class RecentContactViewModel : ViewModel() {

    /**
     * Ignores both the success and the error of an SDK call.
     */
    class SilentCallback : V2TIMCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
        }
    }

    /**
     * Both outcomes are ignored here too.
     */
    class SilentSuccessCallback : V2TIMCallback {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
        }
    }

    class LogErrorCallback : V2TIMCallback {
        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
        }
    }

    /**
     * Shows a toast only when the call succeeds with isPinned false; a successful pin and any
     * error stay silent.
     */
    class PinCancelCallback(private val isPinned: Boolean) : V2TIMCallback {
        override fun onSuccess() {
            if (!isPinned) {
                AppToast.show("已取消置顶")
            }
        }

        override fun onError(code: Int, desc: String?) {
        }
    }

    inner class AdvancedMsgListener : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            // The message is logged before conversion, so it is recorded even when conversion
            // fails or returns null.
            EventTracker.log(EventType.chat, "onRecvNewMessage", "msg:${JsonMapper.plainGson.toJson(msg)}")
            // The notification runs as its own coroutine on the main thread, so a failure in the
            // IO conversion below does not stop it.
            viewModelScope.launch(Dispatchers.Main) {
                ImNotifier.showNotification(msg)
            }

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A null conversion ends this coroutine, so no bus event is posted for that
                    // message.
                    val info = MessageInfoConverter.convertTIMMessage2MessageInfo(msg) ?: return@launch
                    AnalyticsTracker.log("TIMTag", "TUIChat convertTIMMessage2MessageInfo ${JsonMapper.plainGson.toJson(info)}")
                    val customBean = info.customBean
                    // This when has one branch, so the type checks after it are separate ifs and
                    // run for every converted message.
                    when {
                        customBean != null && (customBean.type == 6 || customBean.type == 3) -> {
                            if (customBean.type == 6 && !info.isSelf) {
                                // 收到接通视频
                                if (customBean.subtype == 1 && abs(V2TIMManager.getInstance().serverTime - info.msgTime) <= 65) {
                                    // 超过一定的时间就不表示接通了
                                    LiveEventBus.get<Any>("IM_VIDEO_CALL_ANSWER").post(info)
                                }
                            }
                            if (customBean.type == 3 && !info.isSelf) {
                                // 收到接通语音
                                if (customBean.subtype == 1 && abs(V2TIMManager.getInstance().serverTime - info.msgTime) <= 65) {
                                    // 超过一定的时间就不表示接通了
                                    LiveEventBus.get<Any>("IM_AUDIO_CALL_ANSWER").post(info)
                                }
                            }

                            // 收到取消或者超时
                            if (customBean.subtype == 2 || customBean.subtype == 3 ||
                                customBean.subtype == 4 || customBean.subtype == 5
                            ) {
                                LiveEventBus.get<Any>("IM_DISMISS_AUDIO_VIDEO_NOTIFICATION").post(customBean.roomId)
                                LiveEventBus.get<Any>("IM_CALL_CANCEL_OR_TIMEOUT").post(info)
                            }
                        }
                    }
                    // 如果是大礼物
                    if (customBean?.type == 5) {
                        // A null customBean fails the type == 5 test, so no gift is shown for it.
                        BigGiftManager.getInstance().showBigGift(info.fromUser, customBean)
                        LiveEventBus.get<Any>("IM_RECEIVE_BIG_GIFT").post(info)
                    }

                    if (customBean?.type == 13) {
                        LiveEventBus.get<Any>("VIDEO_WARNING_NEW").post(info)
                    }

                    if (customBean?.type == 5000) {
                        if (customBean.subtype == 1) {
                            LiveEventBus.get<Any>("VIDEO_TIPS_MSG").post(info)
                        }
                    }
                    //处罚
                    if (customBean?.type == 20) {
                        JsonMapper.plainGson.toJson(info)
                        // Each subtype has its own if. The values differ, so at most one event is
                        // posted per message.
                        if (customBean.subtype == 1001) {
                            LiveEventBus.get<Any>("VIDEO_PUNISH_MSG").post(info)
                        }
                        if (customBean.subtype == 1002) {
                            LiveEventBus.get<Any>("VOICE_PUNISH_MSG").post(info)
                        }
                        //抢单
                        //被房主点播
                        if (customBean.subtype == 3001) {
                            LiveEventBus.get<Any>("HOST_GET_GRAB_MSG").post(info)
                        }
                        //被用户抢单
                        if (customBean.subtype == 3002) {
                            LiveEventBus.get<Any>("USER_GET_GRAB_MSG").post(info)
                        }
                        //点播房主抢到了
                        if (customBean.subtype == 3003) {
                            LiveEventBus.get<Any>("GRAB_USER_GET_GRAB_MSG").post(info)
                        }
                        //用户准备接通视频了
                        if (customBean.subtype == 3100) {
                            LiveEventBus.get<Any>("GRAB_USER_IM_CALL_MSG").post(info)
                        }
                        //主播已经接听用户p私密的im回调了
                        if (customBean.subtype == 3101) {
                            LiveEventBus.get<Any>("GRAB_USER_HOST_IM_ANSWER_MSG").post(info)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onRecvMessageRevoked(msgId: String) {
            EventTracker.log(EventType.chat, "onRecvMessageRevoked", "msg:$msgId")
        }

        override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
            EventTracker.log(EventType.chat, "onRecvC2CReadReceipt", "receiptList:${JsonMapper.plainGson.toJson(receiptList)}")
        }

        override fun onRecvMessageModified(msg: V2TIMMessage) {
            EventTracker.log(EventType.chat, "onRecvMessageModified", "msg:${JsonMapper.plainGson.toJson(msg)}")
        }

    }

    /**
     * Returns a Boolean as the sort key; false orders before true, so an ascending sort puts rows
     * with unread messages last.
     */
    object SortByUnread : (ImRecentConversation) -> Comparable<*>? {
        override operator fun invoke(sortIt: ImRecentConversation): Comparable<*>? {
            return sortIt.unreadCount > 0
        }
    }

    /**
     * 会话列表的展示更新
     */
    private fun conversationListUpdateCoroutine(conversationList: List<V2TIMConversation>) {
        // runCatching swallows any exception, so a failure in the update also skips the status
        // query.
        runCatching {
            updateConversations(conversationList, true)
            // The set drops duplicate user ids before the query.
            val idSet = mutableSetOf<String>()
            conversationList.filter {
                // Only users who pass these checks against the current onlineUserMap are queried.
                it.isValidConversation() && it.isNotSystemConversation() && it.isOnlineUser(onlineUsers())
            }.map { it.userID }.forEach {
                idSet.add(it)
            }
            // No request is made for an empty set.
            if (idSet.isNotEmpty()) {
                queryUserStatus(idSet.toList())
            }
        }
    }

    /**
     *  会话未读数监听
     */
    private fun conversationChangedCoroutine(conversationList: List<V2TIMConversation>) {
        runCatching {
            // false selects merge mode, so only the rows in this batch are replaced.
            updateConversations(conversationList, false)
        }
    }

    /** The IM's conversation listener: new and changed conversations (unread counts) update the list. */
    inner class ConversationListener : V2TIMConversationListener() {
        /**
         * A new conversation goes down the same merge path as a changed one.
         */
        override fun onNewConversation(conversationList: List<V2TIMConversation>) = conversationChangedCoroutine(conversationList)

        override fun onConversationChanged(conversationList: List<V2TIMConversation>) = conversationChangedCoroutine(conversationList)
    }

    /** Loads the conversations (after IM login) as the whole list. */
    fun loadConversationList() {
        // Starts at offset 0 and asks for at most 100 conversations in one page. A null result
        // becomes an empty list, which replaces every row with none.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult?) = conversationListUpdateCoroutine(t?.conversationList.orEmpty())

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * Uses the user id as the sort key.
     */
    object SortByUserId : (ImRecentConversation) -> Comparable<*>? {
        override operator fun invoke(sortIt: ImRecentConversation): Comparable<*>? {
            return sortIt.userId
        }
    }

    /**
     * Uses the last-message timestamp as the sort key; rows without one hold 0.
     */
    object SortByTimestamp : (ImRecentConversation) -> Comparable<*>? {
        override operator fun invoke(sortIt: ImRecentConversation): Comparable<*>? {
            return sortIt.timestamp
        }
    }

    /**
     * Builds a new repository on each call; the field below calls it once.
     */
    object DefaultFactory : (() -> RecentContactRepository) {
        override operator fun invoke(): RecentContactRepository {
            return RecentContactRepository()
        }
    }

    //列表筛选结果
    private fun sendDataCoroutine(
        isReplace: Boolean,
        list: MutableList<ImRecentConversation>,
    ) {
        // A replace only resets the baseline count and posts to refreshList. It never fires
        // NEW_MSG_EVENT.
        if (isReplace) {
            updateLastCount(conversations().size)
            refreshListData().value = list
        } else {
            updateListData().value = list
            // conversations() already holds the merged rows. Example: baseline 5, and a merge adds
            // a sixth conversation, so 6 > 5 posts true after a 10 ms delay; the baseline then
            // becomes 6.
            if (conversations().size > lastCount()) {
                LiveEventBus.get<Any>("NEW_MSG_EVENT").postDelay(true, 10L)
            }
            updateLastCount(conversations().size)
        }
    }

    // The list state the functions above read and write; the rows themselves live in UserManager.
    private val repository = DefaultFactory()
    /**
     * Maps user id to online state; conversationListUpdateCoroutine reads it to pick which users
     * to query.
     */
    private val onlineUserMap = mutableMapOf<String, UserOnlineBean>()
    /**
     * Conversation count after the last publish, compared against on the next merge.
     */
    private var lastConversationCount = 0
    /**
     * Carries full replacements. Its value is assigned directly, which LiveData allows only on the
     * main thread.
     */
    private val refreshList = MutableLiveData<MutableList<ImRecentConversation>>()
    /**
     * Carries merged lists under the same main-thread rule.
     */
    private val updateList = MutableLiveData<MutableList<ImRecentConversation>>()

    private fun onlineUsers() = onlineUserMap
    private fun lastCount() = lastConversationCount
    private fun updateLastCount(count: Int) { lastConversationCount = count }
    private fun conversations() = UserManager.getInstance().getConversations()
    fun refreshListData() = refreshList
    fun updateListData() = updateList

    /** Replaces the rows, or puts the changed ones in place of their old rows, then sends the list. */
    private fun updateConversations(conversationList: List<V2TIMConversation>, isReplace: Boolean) {
        // Invalid conversations are dropped. A conversation without a last message gets timestamp
        // 0.
        val changed = conversationList.filter { it.isValidConversation() }.map {
            ImRecentConversation().apply { userId = it.userID; showName = it.showName; faceUrl = it.faceUrl; unreadCount = it.unreadCount; timestamp = it.lastMessage?.getTimestamp() ?: 0 }
        }
        // Merge example: old rows A, B, C and a changed B' give A, C, B'. The changed rows move to
        // the end, and a new conversation is appended there.
        val rows = if (isReplace) changed else conversations().filter { old -> changed.none { it.userId == old.userId } } + changed
        // The badge total is the sum over all rows; for example, 2 + 0 + 3 gives 5.
        ImNotifier.unreadCount = rows.sumOf { it.unreadCount }
        // The same rows are stored as both the current and the new conversations.
        UserManager.getInstance().setConversations(rows)
        UserManager.getInstance().setNewConversations(rows)
        sendDataCoroutine(isReplace, rows.toMutableList())
    }

    /** Asks the server for these users' online state (its answer declares no field the app reads). */
    private fun queryUserStatus(userIds: List<String>) {
        // Runs in viewModelScope, so the request is cancelled with the ViewModel; its result is
        // not kept.
        viewModelScope.launch { repository.getUserStatus(userIds) }
    }
}
