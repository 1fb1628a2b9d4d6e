package app.relation

import app.api.ApiProvider
import app.api.FeedApi
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.ChatUnReadResponse
import com.garrovia.chat.common.net.entity.FriendsFollowFansBean
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.RecommendUserBean

/**
 * Follows and fans lists (GET /follow/list), the unread chat count and the users recommended when
 * a list is empty.
 */
class RelationRepository : BaseRepository() {

    /** type picks the list (1, 2 or 3); lastId is the paging cursor, null for the first page. */
    suspend fun getFriendFollowFans(lastId: Int?, type: Int): ApiResponse<PageBean<FriendsFollowFansBean>> =
        request { ApiProvider.miscApi.getFriendFollowFans(lastId, type) }

    suspend fun chatUnRead(): ApiResponse<ChatUnReadResponse> =
        execute { ApiProvider.chatApi.getChatUnread() }

    suspend fun getRecommend(): ApiResponse<ListBean<RecommendUserBean>> =
        execute { ApiProvider.create(FeedApi::class.java).getRecommendUserList(null) }
}
