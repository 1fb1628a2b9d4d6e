/*
 * Exposes the moments feed backend as suspend functions. Most of them call one FeedApi method
 * inside BaseRepository.request and return the resulting ApiResponse. Where the endpoint takes a
 * body, the function builds a BaseRequest from its arguments with named parameters, leaving other
 * fields at their defaults. lifePinned and lifeSetAllow are the exception: they take a BaseRequest
 * already built by the caller. The class keeps no state of its own, and getUserDetail alone goes
 * to homeApi instead of FeedApi.
 */
package feed2

import app.api.ApiProvider
import app.api.FeedApi
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CommentNumber
import com.garrovia.chat.common.net.entity.EntertainTable
import com.garrovia.chat.common.net.entity.FeedComment
import com.garrovia.chat.common.net.entity.FeedLove
import com.garrovia.chat.common.net.entity.FeedNewBean
import com.garrovia.chat.common.net.entity.FeedTopic
import com.garrovia.chat.common.net.entity.HotBlessData
import com.garrovia.chat.common.net.entity.LifeMoment
import com.garrovia.chat.common.net.entity.LifeMyPhoto
import com.garrovia.chat.common.net.entity.ListBean
import com.garrovia.chat.common.net.entity.LoveBlessData
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PageFeedLoveBean
import com.garrovia.chat.common.net.entity.PraiseLog
import com.garrovia.chat.common.net.entity.PraiseNum
import com.garrovia.chat.common.net.entity.RecommendUserBean
import com.garrovia.chat.common.net.entity.UserDetailBean

/**
 * The moments (life feed) calls of the backend, each answered as an ApiResponse.
 */
class LifeRepo : BaseRepository() {

    /**
     * A getter with no backing field: ApiProvider.create runs on every access, and nothing is
     * cached in this class.
     */
    private val api: FeedApi get() = ApiProvider.create(FeedApi::class.java)

    /** Moments of a tab (type) or topic, optionally in a city. */
    suspend fun getListFeed(type: Int, lastId: Int?, feedTopicId: Int?, cityId: Int?): ApiResponse<PageBean<FeedNewBean>> =
        request { api.getFeedList(type, lastId, feedTopicId, cityId) }

    /** Friends' moments: the same list, asked with the friends' type. */
    suspend fun getFriendListFeed(type: Int, lastId: Int?, feedTopicId: Int?): ApiResponse<PageBean<FeedNewBean>> =
        request { api.getFeedList(type, lastId, feedTopicId) }

    /**
     * Fetches one moment by id as a LifeMoment, the same type the own and user lists below page
     * through.
     */
    suspend fun getFeedInfo(id: Int): ApiResponse<LifeMoment> = request { api.getFeedInfo(id) }

    /**
     * Own moments come as pages of LifeMoment, whereas getListFeed and getFriendListFeed page
     * FeedNewBean.
     */
    suspend fun getMyFeedList(lastId: Int?, isPinned: Int?): ApiResponse<PageBean<LifeMoment>> =
        request { api.getMyFeedList(lastId, isPinned) }

    /**
     * Same request shape as getMyFeedList, for the user uid.
     */
    suspend fun getUserFeedList(uid: String, lastId: Int?, isPinned: Int?): ApiResponse<PageBean<LifeMoment>> =
        request { api.getUserFeedList(uid, lastId, isPinned) }

    /** Posts a moment: pictures, or (pic) one video. */
    suspend fun feedPost(content: String, pics: List<String>?, video: String?, topicId: Int?, allowedViewType: String): ApiResponse<Any> =
        request { api.postFeed(BaseRequest(content = content, pic = pics, video = video, topicId = topicId, allowedViewType = allowedViewType)) }

    suspend fun feedDelete(id: Int): ApiResponse<Any> = request { api.deleteFeed(id) }

    /**
     * The caller supplies the whole BaseRequest here, and in lifeSetAllow, instead of plain
     * arguments.
     */
    suspend fun lifePinned(request: BaseRequest): ApiResponse<Any> = request { api.pinFeed(request) }

    suspend fun lifeSetAllow(request: BaseRequest): ApiResponse<Any> = request { api.setAllowed(request) }

    /**
     * isPrivate is sent in the request's isAllowOtherSee field, alongside feedId.
     */
    suspend fun updateFeedSee(feedId: Int, isPrivate: Int): ApiResponse<Any> =
        request { api.updateFeedSee(BaseRequest(feedId = feedId, isAllowOtherSee = isPrivate)) }

    suspend fun lifeMyPhotos(): ApiResponse<LifeMyPhoto> = request { api.getMyPhotos() }

    /** A comment on the moment, or a reply to the comment fatherCommentId. */
    suspend fun postComment(commentContent: String, feedId: Int, fatherCommentId: Int?): ApiResponse<CommentNumber> =
        request { api.postFeedComment(BaseRequest(content = commentContent, feedId = feedId, commentId = fatherCommentId)) }

    /**
     * Answers with a CommentNumber, the same type postComment returns; only commentId is set in
     * the request.
     */
    suspend fun deleteComment(commentId: Int): ApiResponse<CommentNumber> =
        request { api.deleteComment(BaseRequest(commentId = commentId)) }

    suspend fun getCommentList(feedId: Int): ApiResponse<List<FeedComment>> = request { api.getCommentList(feedId) }

    /** Who liked my moments. */
    suspend fun getBePraiseLog(lastId: Int?): ApiResponse<PageBean<PraiseLog>> = request { api.getPraiseLog(lastId) }

    /** The moments I liked. */
    suspend fun getPraiseList(lastId: Int?): ApiResponse<PageBean<PraiseLog>> = request { api.getPraiseList(lastId) }

    /**
     * Takes no argument; clearPraiseLog is sent without any id.
     */
    suspend fun deleteLog(): ApiResponse<Any> = request { api.clearPraiseLog() }

    /** Likes (state 1) or unlikes (state 0) a moment. */
    suspend fun feedPraise(feedId: Int, state: Int): ApiResponse<PraiseNum> =
        request { api.postPraise(BaseRequest(feedId = feedId, state = state)) }

    /**
     * Pages come as PageFeedLoveBean rather than the PageBean used by the other paged lists.
     */
    suspend fun getLoveList(lastId: Int?): ApiResponse<PageFeedLoveBean<FeedLove>> = request { api.getLoveList(lastId) }

    suspend fun getLoveDetail(id: Int): ApiResponse<FeedLove> = request { api.getLoveDetail(id) }

    /**
     * FeedHot is written with its full package instead of being imported.
     */
    suspend fun getHotDetail(id: Int): ApiResponse<com.garrovia.chat.common.net.entity.FeedHot> = request { api.getHotDetail(id) }

    /** Topics: showType 1 for the feed tabs, 0 for the publisher. */
    suspend fun getFeedTopics(showType: Int): ApiResponse<List<FeedTopic>> = request { api.getTopics(showType) }

    suspend fun getTopicInfo(topicId: Int): ApiResponse<FeedTopic> = request { api.getTopicInfo(topicId) }

    /**
     * The hot entry's id travels as BaseRequest.id.
     */
    suspend fun hotBless(hotId: Int): ApiResponse<HotBlessData> = request { api.getHotBless(BaseRequest(id = hotId)) }

    /**
     * Same shape as hotBless, for a love entry, answered as LoveBlessData.
     */
    suspend fun loveBless(loveId: Int): ApiResponse<LoveBlessData> = request { api.getLoveBless(BaseRequest(id = loveId)) }

    suspend fun recommendUserList(type: Int): ApiResponse<ListBean<RecommendUserBean>> =
        request { api.getRecommendUserList(type) }

    suspend fun getTable(): ApiResponse<EntertainTable> = request { api.getEntertainTable() }

    /** A user's detail, by uid or (account) by number; both null means the current user. */
    suspend fun getUserDetail(uid: String?, account: String?): ApiResponse<UserDetailBean> =
        request { ApiProvider.homeApi.getUserDetail(uid, account) }
}
