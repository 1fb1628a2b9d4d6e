/*
 * Pages through praise records (praises received on my posts, and my own praises) into one shared
 * list. Both loaders share the lastId cursor and loadJob, so starting either one cancels a pending
 * load of the other.
 */
package feed2

import com.garrovia.chat.common.base.BaseViewModel
import com.garrovia.chat.common.http.entity.ApiSuccessResponse
import com.garrovia.chat.common.net.entity.PageBean
import com.garrovia.chat.common.net.entity.PraiseLog
import kotlinx.coroutines.Job
import unnamed.ResultLiveData

class PraiseLogVM : BaseViewModel() {
    var lastId: Int? = null
    var pageNumber = 0
    val praiseLogs = ArrayList<PraiseLog>()
    val praiseLogsResult = ResultLiveData<PageBean<PraiseLog>>()

    val deleteResult = ResultLiveData<Any>()

    private val serviceLazy by lazy { LifeRepo() }
    private var loadJob: Job? = null

    // 谁喜欢我的动态
    fun getBePraiseLog(clean: Boolean) {
        if (clean)
            // A clean load sends 0 instead of the cursor kept from the last successful response.
            lastId = 0
        loadJob?.cancel()
        loadJob = launch({
            serviceLazy.getBePraiseLog(lastId)
        }, {
            if(it is ApiSuccessResponse){
                lastId = it.response.lastId
            }
            // Clearing waits for the response, so old entries stay visible until then, and it runs
            // for any response handed here, not only successful ones.
            if (clean)
                praiseLogs.clear()
            it.data?.list?.let {list->
                praiseLogs.addAll(list)
            }
            praiseLogsResult.value = it
        })
    }

    // 我的喜欢
    fun getMyPraiseLog(clean: Boolean) {
        if (clean)
            lastId = 0
        loadJob?.cancel()
        loadJob = launch({
            serviceLazy.getPraiseList(lastId)
        }, {
            if(it is ApiSuccessResponse){
                lastId = it.response.lastId
            }
            if (clean)
                praiseLogs.clear()
            it.data?.list?.let {list->
                praiseLogs.addAll(list)
            }
            praiseLogsResult.value = it
        })
    }

    // 删除点赞
    fun deletePraiseLog(){
        launch({
            serviceLazy.deleteLog()
        },{
            deleteResult.value = it
        })
    }
}
