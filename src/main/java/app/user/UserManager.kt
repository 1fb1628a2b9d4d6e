/*
 * Holds the process-wide state of the signed-in user: profile fields taken from a
 * UserBaseInfoResponse, status flags and in-memory conversation lists, with a small part mirrored
 * to MMKV. Most status checks are worked out from userInfo on every call, so they change as soon
 * as setUserInfo stores a new profile. saveUserCache copies uid and sex to MMKV, so sex and the
 * crash-report id still resolve before a profile loads. Conversation lists are replaced as a whole
 * under one shared lock, and the pinned list is also stored per account under a key built from
 * accountKeyPrefix and accountKeySuffix. User actions such as sending a heart first go through
 * runIfNotRestricted.
 */
package app.user

import android.graphics.drawable.NinePatchDrawable
import android.util.Log
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.fragment.app.FragmentActivity
import app.domain.R
import app.route.Router
import app.log.EventTracker
import app.ui.launchRequest as launch
import app.util.GreetingOverlay
import app.util.MmkvUtil
import manager.UserRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.net.entity.BuyDiamondViewFrontPage
import com.garrovia.chat.common.net.entity.IMPinnedListData
import com.garrovia.chat.common.net.entity.ImChatResponse
import com.garrovia.chat.common.net.entity.ImRecentConversation
import com.garrovia.chat.common.net.entity.ReportPayingBean
import com.garrovia.chat.common.net.entity.UserBaseInfoResponse
import com.garrovia.chat.common.util.AppToast
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.MainScope
import java.util.ArrayList
import java.util.Collections

/**
 * UserManager - 单例管理器，管理用户状态和数据
 */
class UserManager {

    /** 私有构造函数，防止外部实例化 */
    private constructor()

    /**
     * 伴生对象 - 静态成员
     */
    companion object {
        /** 单例实例，线程安全 */
        @get:JvmName("instanceValue")
        val instance: UserManager by lazy { UserManager() }
        // Java-facing accessor; the instance property's getter is renamed to instanceValue so it
        // does not share a JVM signature with this method.
        fun getInstance() = instance

        /**
         * 获取登录令牌
         * @return 登录令牌字符串
         */
        fun getLoginToken(): String = MmkvUtil.getString("LOGIN_TOKEN", "") ?: ""

        /**
         * 打开用户详情页面
         * @param userId 用户ID
         */
        fun openUserDetail(userId: String) {
            // Passes the user id as the string argument of the user-detail route.
            Router.navigateWithString("/home/userDetail", userId)
        }
    }

    /** 是否主持人 */
    @JvmField var isHost: Boolean = false

    /** 是否开启打招呼功能 */
    @JvmField var isGreetingEnabled: Boolean = false

    /** 用户基础信息 */
    @JvmField var userInfo: UserBaseInfoResponse? = null

    /** 重试次数 */
    @JvmField var retryCount: Int = 0

    /** 通话是否已连接 */
    @JvmField var isCallConnected: Boolean = false

    /** 是否已初始化 */
    @JvmField var isInitialized: Boolean = false

    /**
     * Kotlin-style view of isInitialized; reading or writing it touches the same field as
     * isInitialized() and setInitialized.
     */
    var initialized: Boolean
        get() = isInitialized
        /**
         * The setter is renamed because its default JVM name would clash with the explicit
         * setInitialized(Boolean) method.
         */
        @JvmName("setInitializedValue") set(value) { isInitialized = value }

    /** IM 聊天响应 */
    @JvmField var chatResponse: ImChatResponse? = null

    /** 线程锁 */
    private val lock = Any()

    /** 协程作用域 */
    private val scope = MainScope()

    /** 用户数据仓库 - 延迟初始化 */
    private val repository by lazy { UserRepository() }

    /** NinePatch Drawable 缓存 - 延迟初始化 */
    val drawableCache: LruCache<String, NinePatchDrawable> by lazy { LruCache<String, NinePatchDrawable>(50) }

    // 对话列表 - 使用 Collections.synchronizedList 保证线程安全
    /** 新消息列表 */
    private val newConversations = Collections.synchronizedList(ArrayList<ImRecentConversation>())

    /** 好友对话列表 */
    private val friendConversations = Collections.synchronizedList(ArrayList<ImRecentConversation>())

    /** 全部对话列表 */
    @JvmField var conversations = Collections.synchronizedList(ArrayList<ImRecentConversation>())

    /** 关注的对话列表 */
    @JvmField var followConversations = Collections.synchronizedList(ArrayList<ImRecentConversation>())

    /** 置顶列表 */
    @JvmField var pinnedList = Collections.synchronizedList(ArrayList<ImRecentConversation>())

    /** 用户状态文本 */
    @JvmField var statusText: String? = ""

    /** 账号 Key 前缀和后缀 */
    private var accountKeyPrefix = "tc"
    /**
     * Joined with the "tc" prefix as "tc_<suffix>" to form the MMKV key of the pinned list, so
     * suffix "abc" gives "tc_abc"; changing it switches which stored pinned list is read and
     * written.
     */
    @JvmField var accountKeySuffix: String = ""

    /** 是否特殊主持人 */
    val isSpecialEmcee: Boolean
        get() = userInfo?.emceeType == 3

    /** 是否普通用户 */
    val isNormalUser: Boolean
        get() = userInfo?.emceeType == 0

    /** 获取用户 ID */
    val userId: String?
        get() = userInfo?.uid

    /** 举报用户 ID */
    private var reportUserId: String? = null

    /** 举报目标 ID */
    private var reportTargetId: String? = null

    /** 获取举报目标 ID */
    fun getReportTargetId(): String? = reportTargetId

    /** 是否游客 */
    @JvmField var isGuest: Boolean = false

    /** 是否主播或游客 */
    fun isPrivileged(): Boolean = instance.isHost || instance.isGuest
    /** 是否已实名认证 */
    @get:JvmName("isRealNameVerifiedValue")
    val isRealNameVerified: Boolean get() = userInfo?.isRealName == true
    /**
     * Callable form for Java; the property getter is renamed to isRealNameVerifiedValue so the two
     * do not collide on the JVM.
     */
    fun isRealNameVerified(): Boolean = isRealNameVerified
    /** 是否头像认证通过状态 */
    val isPortraitVerified: Boolean get() = userInfo?.isRealPortrait == true
    /** 形象审核是否通过 */
    val isFigureAuditPassed: Boolean get() = userInfo?.isFigureAuditStatus == true
    /** 是否vip会员 */
    val isVip: Boolean get() = userInfo?.isVip == true

    /** 是否被禁言 */
    @JvmField var isMuted: Boolean = false

    /** 是否性别男 */
    fun isMale(): Boolean = isMale

    /**
     * Getter renamed to isMaleValue so it does not collide with the isMale() function on the JVM.
     */
    @get:JvmName("isMaleValue")
    val isMale: Boolean
        get() {
            // Copied to a local so the null check and the sex read see the same profile even if
            // userInfo is replaced meanwhile.
            val info = userInfo
            // A profile sex of 0 counts as unset and hands the decision to the cache; a null sex
            // passes this check and yields false on the next line.
            return if (info != null && info.sex != 0) {
                info.sex == 1
            } else {
                // Used when no profile is loaded or its sex is 0: reads the value saved by
                // saveUserCache, and with nothing cached the default 0 makes the user non-male.
                MmkvUtil.getInt("USER_SEX_CACHE", 0) == 1
            }
        }

    /** 是否被冻结 */
    @get:JvmName("isFrozenValue")
    val isFrozen: Boolean get() = userInfo?.state == 7
    /**
     * Same JVM-name split as isMale; here state 7 means frozen, while isSuspended below uses state
     * 6.
     */
    fun isFrozen() = isFrozen

    /** 是否被封禁 */
    val isSuspended: Boolean get() = userInfo?.state == 6

    /** 保存用户信息到缓存 */
    fun saveUserInfo() = saveUserCache()

    /**
     * Writes nothing when userInfo is null, so the previously cached uid and sex stay in place; a
     * null sex is stored as 0.
     */
    fun saveUserCache() {
        val info = userInfo
        if (info != null) {
            MmkvUtil.putString("USER_ID_CACHE", info.uid)
            MmkvUtil.putInt("USER_SEX_CACHE", info.sex ?: 0)
        }
    }

    /** 关闭青少年模式 */
    fun disableTeenModel() {
        // saveUserCache stores only uid and sex, so the teen flag lives only in the in-memory
        // profile, and with no profile loaded neither step changes anything.
        userInfo?.teenState = 0
        saveUserCache()
    }

    /** 开启青少年模式 */
    fun openTeenModel() {
        userInfo?.teenState = 1
        saveUserCache()
    }

    /** 是否青少年模式 */
    val isTeenModel: Boolean get() = userInfo?.teenState == 1
    /**
     * Alias names forwarding to isTeenModel, openTeenModel and disableTeenModel.
     */
    val isTeenMode: Boolean get() = isTeenModel
    fun enableTeenMode() = openTeenModel()
    fun disableTeenMode() = disableTeenModel()

    /** 获取最新对话列表 */
    fun getNewConversations(): List<ImRecentConversation> =
        synchronized(lock) { newConversations }

    /** 设置最新对话列表 */
    fun setNewConversations(data: List<ImRecentConversation>) {
        // Clear and addAll run as one step under the shared lock; the getters hand out this same
        // list object, so callers see its contents change in place.
        synchronized(lock) {
            newConversations.clear()
            newConversations.addAll(data)
        }
    }

    /** 设置全部对话列表 */
    fun setConversations(data: List<ImRecentConversation>) {
        // Same replace-under-lock pattern as the other list setters.
        synchronized(lock) {
            conversations.clear()
            conversations.addAll(data)
        }
    }

    /** 刷新用户信息 */
    fun disconnectChat() {
        // Creates a fresh UserInfoViewModel on each call and asks it to refresh the user info with
        // false as its argument.
        UserInfoViewModel().refreshUserInfo(false)
    }

    /** 获取全部对话列表 */
    fun getConversations(): List<ImRecentConversation> =
        synchronized(lock) { conversations }

    /** 设置用户信息 */
    fun setUserInfo(value: UserBaseInfoResponse?) {
        // The loaded flag is set even when value is null.
        isUserInfoLoaded = true
        userInfo = value
        // With a null value this writes nothing, so the previously cached uid and sex remain.
        saveUserCache()
        // A null profile reports an empty id to the event tracker.
        EventTracker.setUserId(value?.uid ?: "")
    }

    /** 设置关注对话列表 */
    fun setFollowConversations(data: List<ImRecentConversation>) {
        synchronized(lock) {
            followConversations.clear()
            followConversations.addAll(data)
        }
    }

    /** 获取关注的对话列表 */
    fun getFollowConversations(): List<ImRecentConversation> =
        synchronized(lock) { followConversations }

    /** 设置好友对话列表 */
    fun setFriendConversations(data: List<ImRecentConversation>) {
        synchronized(lock) {
            friendConversations.clear()
            friendConversations.addAll(data)
        }
    }

    /** 更新置顶列表 */
    fun updatePinnedList(data: List<ImRecentConversation>) {
        // Clearing, filtering and storing all happen under the shared lock, so getSortedPinnedList
        // never sees a half-built list.
        synchronized(lock) {
            pinnedList.clear()
            // Drops duplicates by userId and keeps the first one, so input [A(u1), B(u2), C(u1)]
            // yields [A, B]; each none check scans the list so far, so n items cost up to about
            // n²/2 comparisons.
            data.forEach { conversation ->
                if (pinnedList.none { it.userId == conversation.userId }) {
                    pinnedList.add(conversation)
                }
            }
            // Clears both custom beans on the conversation objects themselves, the same instances
            // the caller passed in, before they are serialized.
            pinnedList.forEach { conversation ->
                conversation.cloudCustomBean = null
                conversation.customBean = null
            }
            // Wraps the deduplicated list so MmkvUtil.putObject can store it as one object.
            val pinnedData = IMPinnedListData(pinnedList)
            // Must match the key getSortedPinnedList reads; both build it from the same two
            // fields.
            val key = "${accountKeyPrefix}_$accountKeySuffix"
            Log.i("Key1", key)
            MmkvUtil.putObject(key, pinnedData)
        }
    }

    /** 获取好友对话列表 */
    fun getFriendConversations(): List<ImRecentConversation> =
        synchronized(lock) { friendConversations }

    /** 设置崩溃上报用户 ID */
    fun setCrashUserId(id: String = "") {
        // An explicit id wins; with the default empty id the uid cached by saveUserCache is used,
        // and if none is cached the crash reporter's user id is left unchanged.
        if (id.isNotEmpty()) {
            CrashReport.setUserId(id)
        } else {
            val cachedId = MmkvUtil.getString("USER_ID_CACHE", "")
            if (!cachedId.isNullOrEmpty()) {
                CrashReport.setUserId(cachedId)
            }
        }
    }

    /** 获取排序后的置顶列表 */
    fun getSortedPinnedList(): List<ImRecentConversation> {
        synchronized(lock) {
            // Only an empty in-memory list is refilled from MMKV, so once updatePinnedList has
            // filled it the stored copy is not read again.
            if (pinnedList.isEmpty()) {
                val key = "${accountKeyPrefix}_$accountKeySuffix"
                Log.i("Key", key)
                val pinnedData = MmkvUtil.getObject(key, IMPinnedListData::class.java)
                if (pinnedData != null) {
                    // Appends to the shared list object rather than replacing it.
                    pinnedList.addAll(pinnedData.list)
                }
            }
            // Sorting and then reversing gives descending order: newest timestamp first, then
            // unread before read at equal timestamps, then userId descending; timestamps 5 (read),
            // 9, 5 (unread) end up as 9, 5 unread, 5 read.
            if (pinnedList.isNotEmpty()) {
                // 按 timestamp -> (unreadCount > 0) -> userId 排序，然后 reverse
                pinnedList.sortWith(
                    compareBy({ it.timestamp }, { it.unreadCount > 0 }, { it.userId })
                )
                pinnedList.reverse()
            }
            // Returns the shared list itself, sorted in place, not a copy.
            return pinnedList
        }
    }

    /** 获取用户基础信息 */
    fun getUserInfo(): UserBaseInfoResponse? = userInfo

    /** 获取重试次数 */
    fun getRetryCount(): Int = retryCount

    /** 设置重试次数 */
    fun setRetryCount(value: Int) {
        retryCount = value
    }

    /** 是否已初始化 */
    fun isInitialized(): Boolean = isInitialized

    /** 设置初始化状态 */
    fun setInitialized(value: Boolean) {
        isInitialized = value
    }

    /** 通话是否已连接 */
    fun isCallConnected(): Boolean = isCallConnected

    /** 设置通话连接状态 */
    fun setCallConnected(value: Boolean) {
        isCallConnected = value
    }

    /** 获取 IM 聊天响应 */
    fun getChatResponse(): ImChatResponse? = chatResponse

    /** 设置 IM 聊天响应 */
    fun setChatResponse(value: ImChatResponse?) {
        chatResponse = value
    }

    /** 获取线程锁 */
    fun getLock(): Any = lock

    /** 设置用户信息是否已加载 */
    fun setUserInfoLoaded(value: Boolean) {
        isUserInfoLoaded = value
    }

    /** 用户信息是否已加载 */
    @JvmField var isUserInfoLoaded: Boolean = false

    /** 获取用户信息是否已加载 */
    fun isUserInfoLoaded(): Boolean = isUserInfoLoaded

    /** 获取账号 Key 后缀 */
    fun getAccountKeySuffix(): String = accountKeySuffix

    /** 设置账号 Key 后缀 */
    fun setAccountKeySuffix(value: String) {
        accountKeySuffix = value
    }

    /** 获取置顶列表 */
    fun getPinnedList(): MutableList<ImRecentConversation> = pinnedList

    /** 设置举报用户 ID */
    fun setReportUserId(value: String?) {
        // Read by reportPaying, which skips the request only when both report ids are null.
        reportUserId = value
    }


    /** 设置置顶列表 */
    fun setPinnedList(value: MutableList<ImRecentConversation>) {
        // Replaces the list object; later pinned operations act on the new one, while a reference
        // taken earlier from getPinnedList still points to the old list.
        pinnedList = value
    }

    /** 设置状态文本 */
    fun setStatusText(value: String?) {
        statusText = value
    }

    /** 获取状态文本 */
    fun getStatusText(): String? = statusText

    /** 获取举报用户 ID */
    fun getReportUserId(): String? = reportUserId

    /** 设置举报目标 ID */
    fun setReportTargetId(value: String?) {
        reportTargetId = value
    }

    /** 获取游客状态 */
    fun isGuest(): Boolean = isGuest

    /** 设置游客状态 */
    fun setGuest(value: Boolean) {
        isGuest = value
    }

    /** 获取禁言状态 */
    fun isMuted(): Boolean = isMuted

    /** 设置禁言状态 */
    fun setMuted(value: Boolean) {
        isMuted = value
    }

    /** 获取是否开启打招呼 */
    fun isGreetingEnabled(): Boolean = isGreetingEnabled

    /** 设置是否开启打招呼 */
    fun setGreetingEnabled(value: Boolean) {
        isGreetingEnabled = value
    }

    /** 获取是否主播 */
    fun isHost(): Boolean = isHost

    /** 设置是否主播 */
    fun setHost(value: Boolean) {
        isHost = value
    }

    /** 保存真人认证声明 */
    fun saveRealPeopleVerifyDeclaration(content: String) {
        MmkvUtil.putString("REAL_PEOPLE_VERIFY_DECLARATION", content)
    }

    /** 获取真人认证声明 */
    fun getRealPeopleVerifyDeclaration(): String =
        MmkvUtil.getString("REAL_PEOPLE_VERIFY_DECLARATION", "").toString()

    /** 是否填写手机号 */
    val hasPhone: Boolean get() = !userInfo?.phone.isNullOrEmpty()
    /**
     * True only when a profile is loaded and its phone is non-empty.
     */
    fun hasPhone(): Boolean = hasPhone

    /** 是否填写家乡 */
    val hasHomeLocation: Boolean
        get() = (userInfo?.homeProvinceId ?: 0) > 0 && (userInfo?.homeCityId ?: 0) > 0

    /** 是否填写现居地 */
    val hasNowLocation: Boolean
        get() = (userInfo?.nowProvinceId ?: 0) > 0 && (userInfo?.nowCityId ?: 0) > 0

    /** 是否填写身高 */
    val hasHeight: Boolean get() = !userInfo?.height.isNullOrBlank()

    /** 是否填写交友目的 */
    val hasPurpose: Boolean get() = !userInfo?.purpose.isNullOrBlank()

    /** 是否填写资产信息 */
    val hasAssets: Boolean get() = !userInfo?.assets.isNullOrBlank()

    /** 主持人类型是否为 1 或 2 */
    val isEmceeType1Or2: Boolean get() = userInfo?.emceeType == 1 || userInfo?.emceeType == 2

    /**
     * 带 Activity 参数的打招呼方法
     * @param activity FragmentActivity 上下文
     * @param parent 父 ViewGroup
     * @param userId 用户 ID
     * @param source 来源（可选）
     * @param bizId 业务 ID（可选）
     * @param fromPage 来源页面
     * @param onHeartSuccess 心动成功回调
     */
    fun sendHeart(
        activity: FragmentActivity,
        parent: ViewGroup,
        userId: String,
        source: Int? = null,
        bizId: Int? = null,
        fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage,
        onHeartSuccess: () -> Unit = {}
    ) {
        // Runs only when the account is neither frozen nor suspended; otherwise a toast is shown
        // and no request is made.
        instance.runIfNotRestricted {
            // Each call gets its own view model, with an observer bound to the given activity.
            val viewModel = UserInfoViewModel()
            // The observer is attached before the request starts at the end of this block, so the
            // result is delivered here.
            viewModel.getHeartState().observeState(activity) {
                onSuccess { response ->
                    GreetingOverlay.showGreetingOverlay(parent, response.gift, leftGreetNum = response.leftGreetNum)
                    // Posts the target user id on the USER_HEART channel of LiveEventBus so other
                    // screens can react.
                    LiveEventBus.get<String>("USER_HEART").post(userId)
                    // Only success is handled, so failures and errors never call onHeartSuccess.
                    onHeartSuccess()
                }
            }
            viewModel.sendHeart(userId, source, bizId, fromPage)
        }
    }

    /**
     * 带监听器的打招呼方法
     * @param activity FragmentActivity 上下文
     * @param parent 父 ViewGroup
     * @param userId 用户 ID
     * @param source 来源（可选）
     * @param bizId 业务 ID（可选）
     * @param onHeart 心动结果回调 (true=成功, false=失败)
     */
    fun sendHeartWithListener(
        activity: FragmentActivity,
        parent: ViewGroup,
        userId: String,
        source: Int? = null,
        bizId: Int? = null,
        onHeart: (Boolean) -> Unit = {}
    ) {
        // When the account is restricted, onHeart is never called at all.
        instance.runIfNotRestricted {
            val viewModel = UserInfoViewModel()
            // Same flow as sendHeart, but the callback gets every outcome: true after the overlay
            // and event on success, false on failure or error.
            viewModel.getHeartState().observeState(activity) {
                onSuccess { response ->
                    GreetingOverlay.showGreetingOverlay(parent, response.gift, leftGreetNum = response.leftGreetNum)
                    LiveEventBus.get<String>("USER_HEART").post(userId)
                    onHeart(true)
                }
                onFailed { _, _ ->
                    onHeart(false)
                }
                onError {
                    onHeart(false)
                }
            }
            // No fromPage argument is passed here, unlike sendHeart.
            viewModel.sendHeart(userId, source, bizId)
        }
    }

    /**
     * 仅在账号未冻结/封禁时执行 runnable，被禁时弹出对应提示。
     *
     * @param runnable 条件满足时执行的操作
     */
    /** Opening the experience tab needs nothing set up for the user. */
    fun enterExperience() {}

    /**
     * Frozen is checked before suspended; with no profile loaded both are false and runnable runs.
     */
    fun runIfNotRestricted(runnable: () -> Unit) {
        when {
            instance.isFrozen -> AppToast.show(R.string.s5)
            instance.isSuspended -> AppToast.show(R.string.t5)
            else -> runnable()
        }
    }

    /**
     * 上报付费
     * @param type 付费类型
     */
    fun reportPaying(type: Int) {
        // Copied to locals so the null check and the bean use the same values.
        val userId = reportUserId
        val targetId = reportTargetId
        // Sends when at least one id is set; the list keeps the order user id, target id, and the
        // unset one stays null inside it.
        if (userId != null || targetId != null) {
            val bean = ReportPayingBean(listOf<String?>(userId, targetId), type)
            // Runs the repository call on the main-thread coroutine scope through launchRequest,
            // with an empty lambda as its second argument.
            scope.launch({ repository.reportPaying(bean) }, {})
        }
    }
}
