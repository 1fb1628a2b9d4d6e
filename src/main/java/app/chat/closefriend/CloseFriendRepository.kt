/*
 * Wraps five chat API calls (call records, the close-friend list, deleting a close friend, the
 * address book, and pinning a close friend) in the inherited execute block and returns each
 * ApiResponse. The methods share no state and can be called in any order. The delete and pin calls
 * send a BaseRequest that carries only targetUid.
 */
package app.chat.closefriend

import app.api.ApiProvider
import base.BaseRepository
import com.garrovia.chat.common.http.entity.ApiResponse
import com.garrovia.chat.common.net.entity.BaseRequest
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.ContactUserResponse
import com.garrovia.chat.common.net.entity.ImCloseFriendResponse
import com.garrovia.chat.common.net.entity.PageBean

class CloseFriendRepository : BaseRepository() {

    suspend fun callRecords(
        lastId: Int? = null,
        listType: String? = null
    ): ApiResponse<PageBean<CallRecordsResponse>> {
        return execute {
            // A null lastId is sent as 0. listType is passed through as it is, including null.
            ApiProvider.chatApi.callRecords(lastId ?: 0, listType)
        }
    }

    suspend fun closeFriend(
        lastId: Int? = null
    ): ApiResponse<PageBean<ImCloseFriendResponse>> {
        return execute {
            // Unlike callRecords, this passes a null lastId on unchanged instead of replacing it
            // with 0.
            ApiProvider.chatApi.closeFriend(lastId)
        }
    }

    suspend fun deleteCloseFriend(targetUid: String): ApiResponse<Any> {
        return execute {
            // The request is built inside the execute lambda, so it is created only when that
            // lambda runs.
            val request = BaseRequest(targetUid = targetUid)
            ApiProvider.chatApi.deleteCloseFriends(request)
        }
    }

    /**
     * 获取通讯录列表
     */
    suspend fun getContactList(): ApiResponse<ContactUserResponse> {
        return execute {
            ApiProvider.chatApi.getAddressBookInfo()
        }
    }

    /**
     * 设置好友置顶
     */
    suspend fun setCloseFriendTop(targetUid: String): ApiResponse<Any> {
        return execute {
            val request = BaseRequest(targetUid = targetUid)
            ApiProvider.chatApi.setCloseFriendTop(request)
        }
    }
}
