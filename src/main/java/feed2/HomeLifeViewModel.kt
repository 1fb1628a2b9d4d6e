/*
 * Holds the state of a paged home feed screen and the actions on it: the `feeds` list, the paging
 * cursor `lastId` and the selected tab live here and are shared by both feed loaders. A load
 * fetches a page through `LifeRepo`, appends it to `feeds` (clearing first on refresh) and then
 * publishes the raw response on `feedResult`, so observers read the already-updated list. The
 * `update*` methods patch a single item in place and return its index, and a deletion posts the
 * removed index. Topics, recommended users, the table and the user's photos each have their own
 * result LiveData.
 */
package feed2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.FeedManager
import app.user.UserManager
import app.util.MmkvUtil
import app.util.TimeUtil
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.HomeFilterBean
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeFeedType
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LifeMyPhoto
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.RecommendUserBean
import com.garrovia.chat.common.net.entity.TitleTab
import com.garrovia.chat.common.util.AppToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ResultLiveData

class HomeLifeViewModel : BaseViewModel() {

    /**
     * `type` is the value compared with `currentTab?.type`, so `Recommend(1)` is the tab for which
     * `isRecommendTipVisible` can be true; `type2` returns the same number.
     */
    enum class FeedTabType(val type: Int) {
        Recommend(1),
        ATTENTION(2),
        NEARBY(3);

        val type2: Int get() = type
    }

    var showCommentTip = false
    /**
     * Paging cursor shared by `loadFriendFeed` and `loadLifeFeed`: refresh resets it to 0, and
     * only an `ApiSuccessResponse` advances it, so a failed page is requested again with the same
     * cursor.
     */
    var lastId: Int? = null
    var currentTab: TitleTab? = null
    var pageSize: Int? = null
    /**
     * The one job shared by both feed loaders; a new load cancels it, so an earlier request still
     * in flight does not append its page after a newer one.
     */
    private var loadJob: Job? = null
    val feeds = mutableListOf<FeedNewBean>()
    val feedResult = ResultLiveData<PageBean<FeedNewBean>>()
    val topics = mutableListOf<FeedTopic>()
    val topicsLiveData = MutableLiveData<List<FeedTopic>>()
    val tableResult = ResultLiveData<EntertainTable>()
    val recommendResult = ResultLiveData<ListBean<RecommendUserBean>>()
    val recommendUsers = mutableListOf<RecommendUserBean>()
    val myPhotosResult = ResultLiveData<LifeMyPhoto>()
    val repository: LifeRepo by lazy { LifeRepo() }
    private var loadStartTime: Long = System.currentTimeMillis()
    /**
     * Index in `feeds` of the first item whose type is `LifeFeedType.FEED`, or -1 when there is
     * none; for example, [recommend card, feed, feed] gives 1.
     */
    var feedPosition = -1
    val isRecommendTipVisible get() = currentTab?.type == FeedTabType.Recommend.type && showCommentTip
    val removedIndexLiveData = MutableLiveData<Int>()

    init {
        loadCommentTip()
    }

    // True when construction, including reading the comment tip state, took longer than a minute
    val slowStart = System.currentTimeMillis() - loadStartTime > 60 * 1000

    /**
     * Returns the index of the patched item, or -1 when no loaded feed has that id, in which case
     * nothing changes; the hot and love variants below follow the same pattern, matching on
     * `hotId` and `loveId`.
     */
    fun updateMomentVisibility(data: LifeMoment): Int {
        val index = feeds.indexOfFirst { it.feed?.id == data.id }
        if (index != -1) {
            feeds[index].feed?.let {
                it.isAllowOtherSee = data.isAllowOtherSee
            }
        }
        return index
    }

    fun updateHot(data: HotBlessData): Int {
        val index = feeds.indexOfFirst { it.hot?.hotId == data.hotId }
        if (index != -1) {
            feeds[index].hot?.let {
                it.haveAddHot = data.status
                it.hotCount = data.hotCount
            }
        }
        return index
    }

    fun updateLove(data: LoveBlessData): Int {
        val index = feeds.indexOfFirst { it.love?.loveId == data.loveId }
        if (index != -1) {
            feeds[index].love?.let {
                it.bless = data.status
                it.loveHotNum = data.loveHotNum
            }
        }
        return index
    }

    fun commentFeed(position: Int, comment: String) {
        feeds[position].feed?.let {
            FeedManager.getInstance().comment(it, comment)
        }
    }

    /**
     * `position` only selects the feed to delete; after success the index is looked up again by
     * id, because `feeds` may have been refreshed or shifted while the request ran.
     */
    fun deleteFeed(position: Int) {
        feeds[position].feed?.let {
            launch({
                repository.feedDelete(it.id)
            }, { setValue ->
                if (setValue.isSuccess) {
                    AppToast.show("删除成功")
                    val index = feeds.indexOfFirst { f -> f.feed?.id == it.id }
                    if (index != -1) {
                        feeds.removeAt(index)
                        removedIndexLiveData.postValue(index)
                    }
                }
            })
        }
    }

    fun toggleLike(position: Int) {
        feeds[position].feed?.let {
            FeedManager.getInstance().feedPraise(it)
        }
    }

    fun loadFriendFeed(refresh: Boolean) {
        if (refresh) lastId = 0

        // `lastId` was reset before the cancel, so a refresh always starts from 0.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val loadResult = repository.getFriendListFeed(2, lastId, pageSize)
            if (loadResult is ApiSuccessResponse) {
                lastId = loadResult.response.lastId
            }
            // Clearing happens after the response rather than before, so the old items remain in
            // the list while the page loads.
            if (refresh) feeds.clear()
            loadResult.data?.list?.forEach {
                // Every item from this endpoint is retagged as a friend feed before it joins the
                // shared list.
                it.type = LifeFeedType.FRIEND_FEED.type
                feeds.add(it)
            }
            feedResult.setValue(loadResult)
        }
    }

    fun loadCommentTip() {
        val day = MmkvUtil.getLong("commentTipDay", 0L)
        // The tip shows when `TimeUtil.isSameDay` is false for the stored day (0L if none was
        // saved) and the user is not male.
        showCommentTip = !TimeUtil.isSameDay(day) && !UserManager.getInstance().isMale
    }

    fun loadLifeFeed(refresh: Boolean, filter: HomeFilterBean? = null) {
        if (refresh) lastId = 0

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // With no tab selected, type 0 is sent.
            val loadResult = repository.getListFeed(currentTab?.type ?: 0, lastId, pageSize, filter?.nowCityId)
            if (loadResult is ApiSuccessResponse) {
                lastId = loadResult.response.lastId
            }
            if (refresh) {
                feeds.clear()
            }
            loadResult.data?.list?.let {
                feeds.addAll(it)
            }
            feedPosition = feeds.indexOfFirst { it.type == LifeFeedType.FEED.type }
            feedResult.setValue(loadResult)
            // Recommended users are fetched only when the list is still empty after this page and
            // the tab asks for them with `needRecommend == 1`.
            if (feeds.isEmpty() && currentTab?.needRecommend == 1) {
                loadRecommend()
            }
        }
    }

    fun loadMyPhotos() {
        launch({
            repository.lifeMyPhotos()
        }, { setValue ->
            myPhotosResult.setValue(setValue)
        })
    }

    fun resetLoadStartTime() {
        loadStartTime = System.currentTimeMillis()
    }

    fun loadRecommend() {
        launch({
            repository.recommendUserList(currentTab?.type ?: 0)
        }, { setValue ->
            setValue.data?.let {
                // The previous users are kept when the response has no list, but `recommendResult`
                // is set either way.
                it.list?.let { list ->
                    recommendUsers.clear()
                    recommendUsers.addAll(list)
                }
            }
            recommendResult.setValue(setValue)
        })
    }

    fun loadTable() {
        launch({
            repository.getTable()
        }, { setValue ->
            tableResult.setValue(setValue)
        })
    }

    // 加载动态话题
    fun loadTopics() {
        launch({
            repository.getFeedTopics(1)
        }, { setValue ->
            topics.clear()
            if (setValue.isSuccess) {
                setValue.data?.let {
                    topics.addAll(it)
                }
            }
            // Posts the live `topics` list itself rather than a copy.
            topicsLiveData.postValue(topics)
        })
    }

    // The names the list pages use.
    val moments get() = feeds
    /**
     * These return the same instances as the fields they alias.
     */
    val mFeedNewResult get() = feedResult
    val removeLiveData get() = removedIndexLiveData

    /**
     * The property `currentTab` already has a JVM setter named `setCurrentTab`, so this function
     * needs another JVM name; Kotlin callers still call `setCurrentTab`.
     */
    @JvmName("assignCurrentTab")
    fun setCurrentTab(tab: TitleTab?) { currentTab = tab }

    @JvmName("assignPageSize")
    fun setPageSize(size: Int?) { pageSize = size }

    @JvmName("assignShowCommentTip")
    fun setShowCommentTip(show: Boolean) { showCommentTip = show }

    /**
     * The property getter already takes the JVM name `isRecommendTipVisible`, which is why this
     * function is renamed for the JVM.
     */
    @JvmName("recommendTipVisible")
    fun isRecommendTipVisible(): Boolean = isRecommendTipVisible
}
