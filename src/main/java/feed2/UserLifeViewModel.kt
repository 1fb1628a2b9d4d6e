/*
 * Holds the state of a user's moment feed screen. lifeMoments keeps the server items in order,
 * while wrapFeeds is the rendered list with date headers, a pinned group and a TakePhoto entry, so
 * an index into one need not match the other. Paging uses lastId as a cursor: it is reset to 0 on
 * refresh and replaced from each successful response. A new load cancels the job held in feedJob.
 * Results reach the UI through feedPageState, deletedPosition and userDetailState.
 */
package feed2

import androidx.lifecycle.MutableLiveData
import app.feed.FeedManager
import app.user.UserManager
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LifeMomentType
import com.garrovia.chat.common.net.entity.LifeMomentWrap
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.UserDetailBean
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.Job
import unnamed.ResultLiveData
import java.util.Calendar

class UserLifeViewModel : BaseViewModel() {

    // 目标用户ID（null表示自己）
    var targetUserId: String? = null

    // 分页游标
    var lastId: Int? = null

    // 当前加载任务
    var feedJob: Job? = null

    // UI数据
    val wrapFeeds: MutableList<LifeMomentWrap> = mutableListOf()

    // 真实数据列表
    val lifeMoments: MutableList<LifeMoment> = mutableListOf()

    // 列表加载状态
    val feedPageState = ResultLiveData<PageBean<LifeMoment>>()

    // 删除的位置
    val deletedPosition = MutableLiveData<Int>()

    // 用户详情状态
    val userDetailState = ResultLiveData<UserDetailBean>()

    /**
     * Created on first use, so the repository does not exist until a request needs it.
     */
    private val api by lazy { LifeRepo() }

    // 是否查看自己
    fun isSelf(): Boolean {
        // A null target and the logged-in user's own id both count as the own feed, which selects
        // the "my" endpoints and adds the TakePhoto entry.
        return targetUserId == null || targetUserId == UserManager.getInstance().userId
    }

    // 发布评论（调用FeedManager）
    fun addComment(position: Int, comment: String) {
        // position indexes lifeMoments, not wrapFeeds, and an out-of-range value throws.
        val data = lifeMoments[position]
        FeedManager.getInstance().comment(data, comment)
    }

    // 删除朋友圈
    fun deleteFeed(position: Int) {
        if (lifeMoments.size > position) {
            val lifeMoment = lifeMoments[position]
            launch({ api.feedDelete(lifeMoment.id) }, { response ->
                if (response.isSuccess) {
                    AppToast.show("删除成功")
                    // The moment is looked up again by id after the request, because the list may
                    // have changed while the request was running, and -1 means it is already gone.
                    val deletePosition = lifeMoments.indexOfFirst { it.id == lifeMoment.id }
                    if (deletePosition != -1) {
                        lifeMoments.removeAt(deletePosition)
                        // Observers receive the removed index within lifeMoments.
                        deletedPosition.postValue(deletePosition)
                    }
                }
            })
        }
    }

    // 点赞/取消点赞
    fun likeFeed(position: Int) {
        val lifeMoment = lifeMoments[position]
        FeedManager.getInstance().feedPraise(lifeMoment)
    }

    // 获取用户动态（分页加载）
    fun getMyLifeFeed(refresh: Boolean) {
        if (refresh) lastId = 0

        feedJob?.cancel()

        // The second argument 0 requests normal moments, and funcTop passes 1 for pinned ones.
        val func: suspend () -> ApiResponse<PageBean<LifeMoment>> = {
            if (isSelf())
                api.getMyFeedList(lastId, 0)
            else
                api.getUserFeedList(targetUserId!!, lastId, 0)
        }

        val funcTop: suspend () -> ApiResponse<PageBean<LifeMoment>> = {
            if (isSelf())
                api.getMyFeedList(lastId, 1)
            else
                api.getUserFeedList(targetUserId!!, lastId, 1)
        }

        // Refresh chains two requests: the pinned page is fetched first, and the normal page only
        // if that succeeds. The pinned callback never updates lastId, so the normal request also
        // starts at 0.
        if (refresh) {
            // 刷新：先获取置顶动态
            launch(funcTop, { top ->
                if (top is ApiSuccessResponse) {
                    launch(func, TopFeedCallback(this, top))
                }
            })
        } else {
            // 普通加载（非置顶）
            feedJob = launch(func, {
                if (it is ApiSuccessResponse) {
                    lastId = it.response.lastId
                }
                lifeMoments.addAll(it.data?.list ?: listOf())
                // wrapYear restarts at 0 for each page, so the first moment of every appended page
                // always gets a TimeCircle header.
                var wrapYear = 0
                val calendar = Calendar.getInstance()
                it.data?.list?.forEach { moment ->
                    calendar.timeInMillis = moment.createdTime.toLong() * 1000
                    val year = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
                    if (wrapYear != year) {
                        wrapYear = year
                        wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.TimeCircle))
                    } else {
                        wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.NoTimeCircle))
                    }
                }

                // 通知列表刷新（普通状态）
                feedPageState.value = it
            })
        }
    }

    // 获取置顶动态（分页）
    fun getMyLifeTopPinFeed(refresh: Boolean) {
        if (refresh) lastId = 0

        // 取消之前的任务
        feedJob?.cancel()

        // Every page here comes from the pinned listing, selected by the argument 1.
        val func: suspend () -> ApiResponse<PageBean<LifeMoment>> = {

            if (isSelf())

                api.getMyFeedList(lastId, 1)

            else

                api.getUserFeedList(targetUserId!!, lastId, 1)

        }

        if (refresh) {
            feedJob = launch(func, {
                if (it is ApiSuccessResponse) {
                    lastId = it.response.lastId
                }
                // This refresh path empties both lists before filling them, so a reload replaces
                // the pinned feed instead of appending to it.
                lifeMoments.clear()
                wrapFeeds.clear()
                lifeMoments.addAll(it.data?.list ?: listOf())
                var wrapYear = 0
                val calendar = Calendar.getInstance()
                it.data?.list?.forEach { moment ->
                    calendar.timeInMillis = moment.createdTime.toLong() * 1000
                    val year = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
                    if (wrapYear != year) {
                        wrapYear = year
                        wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.TimeCircle))
                    } else {
                        wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.NoTimeCircle))
                    }
                }

                // 通知列表刷新（普通状态）
                feedPageState.value = it
            })
        } else {
            // 加载下一页
            feedJob = launch(func, {
                if (it is ApiSuccessResponse) {
                    lastId = it.response.lastId
                }
                lifeMoments.addAll(it.data?.list ?: listOf())
                var wrapYear = 0
                val calendar = Calendar.getInstance()
                it.data?.list?.forEach { moment ->
                    calendar.timeInMillis = moment.createdTime.toLong() * 1000
                    val year = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
                    if (wrapYear != year) {
                        wrapYear = year
                        wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.TimeCircle))
                    } else {
                        wrapFeeds.add(LifeMomentWrap(moment, LifeMomentType.NoTimeCircle))
                    }
                }

                // 通知列表刷新（普通状态）
                feedPageState.value = it
            })
        }
    }

    fun updateAllowOtherSee(data: LifeMoment): Int {
        // Only the visibility flag is copied onto the stored moment. The returned lifeMoments
        // index, or -1, lets the caller update that row.
        val index = lifeMoments.indexOfFirst { data.id == it.id }
        if (index != -1) {
            lifeMoments[index].isAllowOtherSee = data.isAllowOtherSee
        }
        return index
    }

    // 加载用户详情
    fun loadUserDetail(account: String? = null) {
        // The result goes straight into userDetailState, and an optional account is sent along
        // with targetUserId.
        launch({ api.getUserDetail(targetUserId, account) }, userDetailState)
    }
}
