/*
 * Sends follow and unfollow requests for a user and, on success, records the new state in memory,
 * shows a toast and posts the updated bean on the event bus. One lazily created shared instance
 * launches each request in a main-thread coroutine scope, and the nested repository makes the
 * network call. The cached state holds only results that went through this instance.
 */
package app.user

import com.jeremyliao.liveeventbus.LiveEventBus
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.FollowStatusChangeBean
import com.garrovia.chat.common.util.AppToast
import app.api.ApiProvider
import base.BaseRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FollowManager private constructor() {

    private val scope = MainScope()

    companion object {
        private val instanceLazy = lazy { FollowManager() }
        fun getInstance(): FollowManager {
            return instanceLazy.value
        }

        fun getInstanceLazy(): FollowManager = getInstance()

        @get:JvmName("instanceValue")
        val instance: FollowManager get() = getInstance()
    }

    private val repo by lazy { FollowRepo() }

    fun follow(userId: String, isFollow: Boolean, callback: ((Boolean) -> Unit)? = null) {
        // The request and the callback both run only inside the block given to runIfNotRestricted,
        // so if that block is not run, the callback is never called.
        UserManager.getInstance().runIfNotRestricted {
            scope.launch {
                val response = repo.followUser(userId, isFollow)
                if (response.isSuccess()) {
                    // The cache is written before the event is posted, so listeners that call
                    // isFollowed already see the new state.
                    followStatusCache[userId] = isFollow
                    if (isFollow) {
                        AppToast.show("关注成功")
                    } else {
                        AppToast.show("取消关注成功")
                    }
                    // If the response data is null, these writes are skipped and null is posted.
                    response.data?.followed = if (isFollow) 1 else 0
                    response.data?.uid = userId
                    LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED").post(response.data)
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            }
        }
    }

    class FollowRepo : BaseRepository() {
        suspend fun followUser(userId: String, action: Boolean): ApiResponse<FollowStatusChangeBean> {
            return request {
                // An action of true asks to follow and false asks to unfollow, matching isFollow
                // in follow.
                val req: BaseRequest = BaseRequest(uid = userId, action = action)
                ApiProvider.miscApi.changeFollow(req)
            }
        }
    }

    /**
     * Maps userId to the last successful action: true for followed, false for unfollowed, and no
     * entry, so null from isFollowed, when unknown.
     */
    private val followStatusCache = mutableMapOf<String, Boolean>()
    fun isFollowed(userId: String): Boolean? {
        return followStatusCache[userId]
    }

}

/** The follow state under the name FollowManager writes it with. */
private var FollowStatusChangeBean.followed: Int
    get() = isFollowed
    set(value) { isFollowed = value }
