/*
 * Holds one moment and its comments for a detail screen, looked up by currentPosition, which must
 * be set before any load or delete. loadFeedInfo fetches the moment and its comments together,
 * while loadComments refreshes only the comments and copies their count into the moment.
 * selectedIndex picks the reply target for sendComment: -1 or no value means the moment itself,
 * and any other value is an index into comments. The two lists are public, and the loads change
 * their contents in place.
 */
package feed2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.FeedManager
import app.user.UserManager
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.LifeMoment
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.ResultLiveData

class FeedCommentVM : BaseViewModel() {
    val comments = mutableListOf<FeedComment>()
    val moments = mutableListOf<LifeMoment>()

    val commentsResult = ResultLiveData<List<FeedComment>>()

    val momentResult = ResultLiveData<LifeMoment>()

    /**
     * -1 or no value means a reply to the moment; any other value must be a valid index into
     * comments.
     */
    var selectedIndex = MutableLiveData<Int>()

    val operationResult = ResultLiveData<Any>()

    val repo by lazy {
        LifeRepo()
    }

    /**
     * Stays -1 until setCurrentPosition is called; every repo call in this class passes it
     * unchanged.
     */
    var currentPosition = -1

    fun isOwner(): Boolean {
        // Returns false while moments is empty, which is the case before loadFeedInfo has stored a
        // moment.
        return moments.size > 0 && moments[0].uid == UserManager.getInstance().userId
    }

    /**
     * The count is written to moments[0] once loadFeedInfo has filled moments; otherwise it is skipped.
     */
    fun loadComments() {
        launch({
            repo.getCommentList(currentPosition)
        }, {
            // The list is cleared even when the request fails, so a failed refresh leaves no
            // comments and sets commentNum to 0.
            comments.clear()
            if (it.isSuccess) {
                it.data?.let { list -> comments.addAll(list) }
            }
            moments.firstOrNull()?.commentNum = comments.size

            commentsResult.value = it
        })
    }

    fun getCurrentMoment(): LifeMoment? {
        return moments.firstOrNull()
    }

    fun sendComment(content: String) {
        val position = selectedIndex.value ?: -1
        // The selected index must still fit in comments; indexing past its end throws.
        val sel = if (position == -1) null else comments[position]
        getCurrentMoment()?.let {
            FeedManager.getInstance().comment(it, content, sel)
        }
    }

    fun replyToComment(position: Int) {
        val item = comments[position]
        getCurrentMoment()?.let {
            // indexOf finds the first equal entry, so this stores position unless an equal comment
            // comes earlier; nothing changes when no moment is loaded.
            selectedIndex.value = comments.indexOf(item)
        }
    }

    fun clearSelection() {
        selectedIndex.value = -1
    }

    /** A tap on the moment's header makes the moment the reply target again. */
    fun onHeaderClick() = clearSelection()

    fun updatePrivacy(data: LifeMoment) {
        getCurrentMoment()?.let {
            // Only the visibility flag is copied into the held moment.
            it.isAllowOtherSee = data.isAllowOtherSee
        }
    }

    fun deleteFeed() {
        launch({
            repo.feedDelete(currentPosition)
        }, {
            operationResult.value = it
        })
    }

    fun loadFeedInfo() {
        viewModelScope.launch {
            val deferMoment = async {
                repo.getFeedInfo(currentPosition)
            }
            val deferComments = async {
                repo.getCommentList(currentPosition)
            }
            // Both requests run at the same time, and state changes only after both have finished.
            val moment = deferMoment.await()
            val commentResult = deferComments.await()
            // If the moment fails, both lists keep their earlier contents, yet both results are
            // still posted.
            if (moment.isSuccess) {
                moments.clear()
                moment.data?.let { moments.add(it) }
                comments.clear()
                commentResult.data?.let {
                    comments.addAll(it)
                }
            }
            momentResult.value = moment
            commentsResult.value = commentResult
        }
    }

    fun likeMoment() {
        // A moment must be loaded, because moments[0] throws on an empty list.
        val moment = moments[0]
        FeedManager.getInstance().feedPraise(moment)
    }

    // The names the detail page reads these by.
    val commentList get() = comments
    val momentList get() = moments
    /**
     * On the JVM this getter would clash with getCurrentMoment(), so it is renamed.
     */
    @get:JvmName("currentMomentValue") val currentMoment get() = getCurrentMoment()
    val commentState get() = commentsResult
    val momentState get() = momentResult

    /**
     * On the JVM this would clash with the generated setter of currentPosition, so it is renamed.
     */
    @JvmName("assignCurrentPosition")
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }
}
