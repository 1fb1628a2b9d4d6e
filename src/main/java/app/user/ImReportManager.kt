/*
 * Collects chat messages into an in-memory map, capped by a configurable limit, and uploads a
 * chosen list of them as a report file. Messages come in one at a time through add, or in bulk
 * through addAll, which pages back through one user's history. Both paths send each message
 * through checkMsg, which keeps only messages that were sent successfully and are not excluded by
 * their custom flags. The map is keyed by message ID, so adding the same message again replaces
 * the entry. The syncing flag makes bulk paging continue, and remove and clear reset it.
 */
package app.user

import androidx.fragment.app.FragmentActivity
import com.garrovia.chat.common.util.IMHistoryUtil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.log.LogUtil as Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A process-wide singleton: the constructor is private and the instance is created lazily on first
 * getInstance.
 */
class ImReportManager private constructor() {
    companion object {
        private val sharedInstance by lazy { ImReportManager() }

        fun getInstance() = sharedInstance
    }

    /**
     * add and addAll launch their jobs here, do the work on IO, and switch back to Main before
     * invoking callbacks.
     */
    private val scope = MainScope()

    // 是否正在同步用户所有聊天记录所有人的聊天记录
    @Volatile
    var syncing = false

    @Volatile
    private var hasPending = false

    @Volatile
    var addingAll = false

    // 限制数量
    var limit = 1000

    /**
     * Concurrent because IO coroutines write to it while Main-thread callers read and remove.
     */
    private val msgMap = ConcurrentHashMap<String, IMHistoryUtil.ReportMsg>()
    private var pendingIds: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    /**
     * The config arrives asynchronously, so limit stays 1000 until this callback runs and replaces
     * it with imLimitCount.
     */
    init {
        CommonConfigManager.requestAppConfig(scope) { config ->
            this.limit = config.imLimitCount
        }
    }

    /**
     * The message is stored without checking the limit first, so the map can grow past it. A null
     * or filtered message is dropped, but the callback still runs.
     */
    fun add(v2TIMMessage: V2TIMMessage?, callback: () -> Unit) {
        Logger.i("report_IM", "add ${v2TIMMessage?.msgID}")
        scope.launch(Dispatchers.IO) {
            runCatching {
                val reportMsg = checkMsg(v2TIMMessage)
                reportMsg?.let { this@ImReportManager.msgMap[it.msgId] = it }
                withContext(Dispatchers.Main) {
                    // With limit 1000, storing the 1000th message sets syncing, while isOverLimit
                    // stays false until a 1001st entry arrives.
                    if (msgMap.size >= limit) {
                        syncing = true
                    }
                    callback.invoke()
                }
                Logger.i("report_IM", "add over ${msgMap.size}")
            }
        }
    }

    fun addAll(uid: String, callback: () -> Unit) {
        Logger.i("report_IM", "add all userId:$uid")
        // Set before the launch so the paging loop in loadC2CHistory starts with syncing true. A
        // remove during the load clears it, and paging stops after the current page.
        this.syncing = true
        this.addingAll = true
        scope.launch(Dispatchers.IO) {
            runCatching {
                loadC2CHistory(uid)
                withContext(Dispatchers.Main) {
                    this@ImReportManager.addingAll = false
                    callback.invoke()
                }
                Logger.i("report_IM", "add all over ${msgMap.size}")
            }.onFailure {
                withContext(Dispatchers.Main) {
                    this@ImReportManager.addingAll = false
                    callback.invoke()
                }
            }
        }
    }

    /**
     * Conversion happens before the status check, so an unsent message is still converted and then
     * discarded. Of sent messages, those with showMessage 1 are dropped when incoming, 2 when own,
     * and 3 always, along with the listed type and subtype pairs.
     */
    private suspend fun checkMsg(v2TIMMessage: V2TIMMessage?) =
        if (v2TIMMessage == null) {
            null
        } else {
            val reportMsg = IMHistoryUtil.convert(v2TIMMessage)
            if (v2TIMMessage.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                null
            } else {
                val customMessage = reportMsg.customBean
                if (!v2TIMMessage.isSelf && customMessage?.showMessage == 1) {
                    null
                } else if (v2TIMMessage.isSelf && customMessage?.showMessage == 2) {
                    null
                } else if (customMessage?.showMessage == 3) {
                    null
                } else if (customMessage?.type == 1) {
                    null
                } else if (customMessage?.type == 2) {
                    null
                } else if (customMessage?.type == 3 && customMessage.subtype == 1) {
                    null
                } else if (customMessage?.type == 6 && customMessage.subtype == 1) {
                    null
                } else if (customMessage?.type == 10 || customMessage?.type == 13 || customMessage?.type == 14 || customMessage?.type == 5000) {
                    null
                } else {
                    reportMsg
                }
            }
        }

    fun clear() {
        syncing = false
        addingAll = false
        msgMap.clear()
    }

    /**
     * Each request is anchored on the last message fetched so far. With limit 1000, at most 3000
     * messages (30 pages of 100) are scanned, and a short or empty page ends the loop.
     */
    private suspend fun loadC2CHistory(userId: String) {
        val load = ArrayList<V2TIMMessage>()
        val count = 100
        while (true) {
            val list = fetchHistory(userId, count, load.lastOrNull())
            load.addAll(list)
            for (message in list) {
                if (syncing && msgMap.size < limit) {
                    val reportMsg = checkMsg(message)
                    reportMsg?.let { this@ImReportManager.msgMap[message.msgID] = it }
                }
            }
            if (!syncing || msgMap.size >= limit || list.size != count || load.size >= limit * 3) {
                // 当不需要继续上，或拉取到的聊天记录小于条数不再拉取
                break
            }
        }
    }

    /**
     * Turns the SDK callback into a suspension. Null data becomes an empty list, and an error
     * resumes with a RuntimeException carrying desc.
     */
    private suspend fun fetchHistory(
        userId: String,
        count: Int,
        lastMessage: V2TIMMessage?
    ): List<V2TIMMessage> = suspendCoroutine { cont ->
        val messageManager = V2TIMManager.getMessageManager()
        val option = V2TIMMessageListGetOption().apply {
            this.count = count
            this.userID = userId
            this.lastMsg = lastMessage
            this.getType = 3
        }
        messageManager.getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(data: List<V2TIMMessage>?) {
                if (data.isNullOrEmpty()) {
                    cont.resume(emptyList())
                } else {
                    cont.resume(data)
                }
            }

            override fun onError(code: Int, desc: String?) {
                // This exception is caught by runCatching in addAll, which still resets addingAll
                // and invokes the callback.
                cont.resumeWithException(RuntimeException(desc))
            }
        })
    }

    /**
     * Checks only the first page of 100 and maps any failure to false.
     */
    suspend fun hasHistory(uid: String): Boolean {
        try {
            val list = fetchHistory(uid, 100, null)
            val has = list.any { it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC }
            return has
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Clearing syncing also stops an addAll that is still paging.
     */
    fun remove(msgId: String) {
        Logger.i("report_IM", "remove $msgId")
        this.msgMap.remove(msgId)
        this.syncing = false
    }

    /**
     * Drains pendingIds from the map, then always resets hasPending, even when the set is empty.
     */
    fun removePending() {
        if (pendingIds.isNotEmpty()) {
            Logger.i("report_IM", "remove pending ${pendingIds.size}")
            pendingIds.forEach {
                this@ImReportManager.msgMap.remove(it)
            }
            pendingIds.clear()
        }

        hasPending = false
        Logger.i("report_IM", "remove pending over")
    }

    suspend fun uploadReport(
        activity: FragmentActivity,
        msgList: List<IMHistoryUtil.ReportMsg>
    ) : String? {
        // An empty list returns null without uploading anything.
        if (msgList.isEmpty()) return null
        // 排序：先用timestamp比较，如果相同再用sequence比较
        val reportMsgList = msgList.sortedWith { o1, o2 ->
            if (o1?.timestamp == o2?.timestamp) {
                // Only reached when timestamps are equal, so seq breaks the tie.
                o1?.seq?.compareTo(o2?.seq ?: 0L) ?: 0
            } else {
                o1?.timestamp?.compareTo(o2?.timestamp ?: 0L) ?: 0
            }
        }
        // 把消息整理成文件
        val fileContent = IMHistoryUtil.buildReport(reportMsgList, false)
        // 上传报告
        val ossUrl = OssUploader.uploadFileAndAwait(activity, "im_history", fileContent, false)
        return ossUrl
    }

    /**
     * Returns a copy whose order follows the map, not message time; uploadReport sorts it again.
     */
    fun getMsgList(): List<IMHistoryUtil.ReportMsg> {
        // 获取本地缓存的消息
        return msgMap.values.toList()
    }

    fun isCacheEmpty() = msgMap.isEmpty()

    /**
     * Strictly greater than limit, so a map holding exactly limit entries does not count as over.
     */
    fun isOverLimit() = msgMap.size > limit
    
    fun containsMsg(msgId: String) = msgMap.containsKey(msgId)
}
