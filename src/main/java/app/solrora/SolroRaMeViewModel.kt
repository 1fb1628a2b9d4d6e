/*
 * Loads a paged visitor list and buys VIP through a repository, publishing each result to its own
 * ResultLiveData. loadVisitors sends lastId as the page cursor. A refresh clears that cursor
 * first, so the first page is fetched, and a successful response stores the next cursor.
 */
package app.solrora

import seemedata.SolroRaMeRepository
import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.BuyVipResponse
import com.garrovia.chat.common.net.entity.SolroRaMeResponse
import unnamed.ResultLiveData

class SolroRaMeViewModel: BaseViewModel() {
    var refreshing = false
    var lastId : Int? = null
    val repo by lazy {
        SolroRaMeRepository()
    }
    val visitors = ResultLiveData<SolroRaMeResponse>()

    val vipResult = ResultLiveData<BuyVipResponse>()

    fun loadVisitors(refresh: Boolean) {
        refreshing = refresh
        if (refresh){
            lastId = null
        }
        launch({
            repo.getVisitor(lastId)
        }, {
            if ( it is ApiSuccessResponse<SolroRaMeResponse>) {
                // A failed response leaves lastId unchanged, so the next load asks for the same
                // page again.
                lastId = it.data?.lastId
            }
            visitors.value = it
        })
    }

    fun isFirstPage(): Boolean {
        return lastId == null || lastId == 0
    }

    fun buyVip() {
        launch({
            repo.getVip()
        },{
            vipResult.value = it
        })
    }
}
