/*
 * Loads paged call records, optionally filtered by phone, and a contact list through the
 * close-friend repository, and posts each result to its own ResultLiveData. Paging uses a cursor:
 * each successful page stores the server's lastId, and the next load sends it back. A refresh
 * clears the cursor first, so the request starts from the beginning.
 */
package app.callrecords

import app.chat.closefriend.CloseFriendRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.CallRecordsResponse
import com.garrovia.chat.common.net.entity.ContactUserResponse
import com.garrovia.chat.common.net.entity.PageBean
import unnamed.ResultLiveData

class CallRecordsViewModel : BaseViewModel() {
    val repository by lazy { CloseFriendRepository() }

    val callRecordsData = ResultLiveData<PageBean<CallRecordsResponse>>()


    private var lastId: Int? = null  // 分页标识
    /**
     * A null or zero cursor both count as having no further page, so this is also true before the
     * first load.
     */
    val isLastPage get() = lastId == null || lastId == 0

    var refreshing = false


      fun loadCallRecords(isRefresh: Boolean, phone:String? = null) {
        // Set before the request so that it still describes this call when the result arrives.
        refreshing = isRefresh // 标记当前刷新状态
        if (isRefresh) lastId = null

        launch(
            request = { repository.callRecords(lastId,phone) },
            onSuccess = {
                if (it is ApiSuccessResponse<*>) lastId = it.data?.lastId
                callRecordsData.value = it
            }
        )
    }

    var selectedContact: ContactUserResponse? = null

    val contactListData = ResultLiveData<ContactUserResponse>()


    fun getContactList() {
        launch(
            request = { repository.getContactList() },
            onSuccess = {
                contactListData.value = it
            }
        )
    }

}
