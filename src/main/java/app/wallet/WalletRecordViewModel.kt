/*
 * Loads wallet asset logs page by page with a lastId cursor plus pageSize and pageNum. It gathers
 * rows in records and posts each response to walletRecordData. A new load cancels any request
 * still running, and changing the page size or page number resets the cursor.
 */
package app.wallet

import android.util.Log
import walletrepo.WalletRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.AssetLog
import com.garrovia.chat.common.net.entity.PageBean
import kotlinx.coroutines.Job
import unnamed.ResultLiveData

class WalletRecordViewModel : BaseViewModel() {
    private val repository by lazy { WalletRepository() }

    val walletRecordData = ResultLiveData<PageBean<AssetLog>>()


    var lastId: Int? = null  // 分页标识


    var pageSize = 0
        private set
    var pageNum = 1
        private set
    private var pagingJob: Job? = null


    fun loadWalletHistory(isRefresh: Boolean) {
        if (isRefresh) {
            lastId = null // 刷新模式重置分页
        } else {
            // When loading more, a null or zero cursor means the last page was reached or nothing
            // has loaded yet, so no request is sent.
            if (lastId == null || lastId == 0) {
                Log.d("WalletRecordVM", "加载结束")
                return
            }
        }
        // Cancelling stops an older response from overwriting the cursor or appending rows after a
        // newer request.
        pagingJob?.cancel()

        pagingJob = launch(
            request = { repository.getWalletRecords(pageSize, pageNum, lastId) },
            onSuccess = {
                if (it is ApiSuccessResponse) {
                    lastId = it.response.lastId
                }
                if (isRefresh) {
                    // The list is cleared in the success callback, not before the request, so old
                    // rows stay until new data arrives.
                    records.clear()
                }
                it.data?.let {
                    records.addAll(it.list)
                }
                walletRecordData.value = it
            }
        )
    }

    fun setPageSize(value: Int) {
        lastId = null
        pageSize = value
    }

    fun setPageNum(value: Int) {
        lastId = null
        pageNum = value
    }


    val records = mutableListOf<AssetLog>()
}
