/*
 * Keeps a paged list of follow/fan entries and a fallback list of recommended users, both loaded
 * from RelationRepository through launch and sent to LiveData after the local list is updated.
 * getFriendFollowFans keeps the paging cursor in lastId. A refresh clears it, each successful
 * response replaces it, and the next call sends it back. When the list is still empty and the
 * second argument is 1, getRecommend runs next. Unread counts and follow results are reported on
 * their own LiveData.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.ChatUnReadResponse
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.RecommendUserBean
import app.user.FollowManager
import app.relation.RelationRepository
import unnamed.ResultLiveData

class FriendsFollowFansViewModel : BaseViewModel() {

    var refreshing = false
    var lastId: Int? = null

    val followFans = mutableListOf<FriendsFollowFansBean>()
    val recommendUsers = mutableListOf<RecommendUserBean>()
    val recommendLiveData = ResultLiveData<ListBean<RecommendUserBean>>()

    val repository by lazy { RelationRepository() }
    val followFansLiveData = ResultLiveData<PageBean<FriendsFollowFansBean>>()
    val followedLiveData=MutableLiveData<Boolean>()

    /**
     * This is true before any successful load, right after a refresh, and when the server returns
     * 0 as lastId.
     */
    val isFirstPage:Boolean get() =lastId==null||lastId==0

    /** The names StoreRelationFragment uses; type picks the list as in getFriendFollowFans. */
    val isRefreshing get() = refreshing
    fun loadFriendFollowFans(refresh: Boolean, type: Int) = getFriendFollowFans(refresh, type)

    fun getFriendFollowFans(refresh: Boolean, page: Int) {
        refreshing = refresh
        if (refresh) {
            // A null cursor asks for the start of the list. The old entries stay in followFans
            // until the response arrives and clears them.
            lastId=null
        }

        launch({
            repository.getFriendFollowFans(lastId, page) },
            { response ->
                if (response is ApiSuccessResponse) {
                    // Only a success moves the cursor, so after a failed request the next call
                    // asks for the same page again.
                    lastId=response.data?.lastId
                }
                if (refresh) {
                    followFans.clear()
                }
                response.data?.list?.run { followFans.addAll(this) }
                followFansLiveData.setValue(response)
                // Nothing on the first page: show recommended users instead
                if (followFans.isEmpty()&&page==1){
                    getRecommend()
                }
            }
        )
    }

    var unReadLiveData = MutableLiveData<ChatUnReadResponse>()
    fun chatUnRead() {
        launch(
            { repository.chatUnRead() },
            {
                it.data?.apply {
                    unReadLiveData.setValue(this)
                }
            }
        )
    }

    fun followUser(userId:String,follow:Boolean){
        FollowManager.getInstanceLazy().follow(userId,follow){
            // Posts the Boolean that FollowManager passes to this callback.
            followedLiveData.value=it
        }
    }
    fun getRecommend(){
        launch(
            { repository.getRecommend() },
            {
                it.data?.list?.run {
                    // The list is replaced only when the response carries one. A response without
                    // a list keeps the earlier recommendations but is still published below.
                    recommendUsers.clear()
                    recommendUsers.addAll(this)
                }
                recommendLiveData.setValue(it)
            }
        )
    }
}
